/*
 * Handles a notification-tap broadcast. It reads the registered package and class from the main
 * preferences file and stops if either is empty. It then reports the open unless the tracking id
 * marks a test push, and starts either the deep link as an ACTION_VIEW intent or the app's launch
 * intent. When the extras carry a non-blank action, it also cancels the notification whose id
 * arrived in the pushid extra.
 */
package in.netcore.smartechfcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

public class StateListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent myIntent;
        SharedPreferences prefs = context.getSharedPreferences(Prefs.PREFS_FILE, Context.MODE_PRIVATE);


        String pkg = prefs.getString(Prefs.PREFS_REG_PACKAGE, "");
        String cls = prefs.getString(Prefs.PREFS_REG_CLASS, "");
        String identity = prefs.getString(Prefs.PREFS_IDENTITY, "");

        if (pkg.equalsIgnoreCase("") || cls.equalsIgnoreCase(""))
            return;
        Bundle bundle = intent.getBundleExtra("com.netcore.notification.intent.data");
        Bundle extras = intent.getExtras();


        ComponentName comp = new ComponentName(pkg, cls);
        myIntent = new Intent();
        myIntent.setComponent(comp);

        // Missing deeplink and tracking id default to empty strings, so the checks below never see
        // null.
        String deeplink = extras.getString(Prefs.NC_DEEP_LINK, "");
        String trackId = extras.getString(Prefs.NC_TR_ID, "");
        String action = extras.containsKey(Prefs.NC_ACTION) ? extras.getString(Prefs.NC_ACTION) : "";
        // With no pushid extra, the id is 0.
        int notificationId = extras.containsKey(Prefs.NC_PUSH_ID) ? extras.getInt(Prefs.NC_PUSH_ID)
                : 0;

        // Test pushes fall through this empty branch and are not reported as opened.
        if(trackId.equals(Prefs.NC_TEST_PUSH))
        {
        }
        else {
            NetcoreSDK.onOpened(context, trackId, deeplink);
        }
            Intent mStartActivity;
        // A blank or whitespace-only deep link falls back to the app's own launch intent.
        if(deeplink.trim().isEmpty())
        {
             mStartActivity = context.getPackageManager().getLaunchIntentForPackage(
                    context.getPackageName());

        }
        else
        {
            mStartActivity=new Intent(Intent.ACTION_VIEW).setData(Uri.parse(deeplink));
        }
            // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
            // together with SINGLE_TOP reuses an activity already at the top instead of stacking a
            // new one.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mStartActivity);
            // Only taps that carry an action remove the notification here; an empty or blank
            // action leaves it in place.
            if (!action.trim().isEmpty()) {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(notificationId);
            }

         }
}
