/*
 * Receives Firebase push messages and passes their data map to Utility.handleDataMessage after
 * turning the embedded data string into a nested JSON object; any failure is only logged.
 * handleDeeplink starts either the given deep link or the app's own launch activity, but only when
 * NetcorePrefsFile holds both a registered package and a registered class.
 */
package in.netcore.smartechfcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService
{
	private static final String TAG = FirebaseMessagingService.class.getSimpleName();

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		new StringBuilder("From: ").append(remoteMessage.getFrom());

		if (remoteMessage == null)
			return;

		if (remoteMessage.getNotification() != null)
		{
			new StringBuilder("Notification Body: ").append(remoteMessage.getNotification().getBody());
		}

		Bundle dataBundle = new Bundle();
		for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet())
		{
			dataBundle.putString(entry.getKey(), entry.getValue());
		}

		// Messages with an empty data map never reach the handler.
		if (remoteMessage.getData().size() > 0)
		{
			new StringBuilder("Data Payload: ").append(remoteMessage.getData().toString());
			try
			{

				// The map must hold a "data" entry with valid JSON text; otherwise an exception is
				// logged and the handler is not called.
				JSONObject json = new JSONObject(remoteMessage.getData());
				// The "data" value holds the push's JSON as text.
				json.put("data", new JSONObject(json.getString("data")));

				Utility.handleDataMessage(getApplicationContext(), json, 0);
			}
			catch (Exception e)
			{
				Log.e(TAG, "Exception: " + e.getMessage(), e);
			}
		}
	}

	/**
	 * Logic to determine, which app to open when notification is clicked
	 **/
	public void handleDeeplink(Context context, Intent fireIntents, String deeplink)
	{

		Context mContext = context;

		SharedPreferences globalPrefs = mContext.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		String mAppCls = globalPrefs.getString("registeredapppkg", "");
		String mRegClas = globalPrefs.getString("registeredappclass", "");
		if (mAppCls.equalsIgnoreCase("") || mRegClas.equalsIgnoreCase(""))
		{ }
		else
		{
			Intent fireIntent = fireIntents;
			fireIntent.getBundleExtra("com.netcore.notification.intent.data");
			Intent notIntent = new Intent();
			ComponentName comp = new ComponentName(mAppCls, mRegClas);
			notIntent.setComponent(comp);
			Intent mIntent = null;

			// deeplink must be non-null; an empty string chooses the app's launch intent instead.
			if (!deeplink.equalsIgnoreCase(""))
			{
				Uri uri = Uri.parse(deeplink);
				mIntent = new Intent(Intent.ACTION_VIEW).setData(uri);
			}
			else
			{
				String packageName = mContext.getPackageName();
				mIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
			}

			// NEW_TASK lets the start work from a context that is not an Activity, and CLEAR_TOP
			// with SINGLE_TOP reuses an existing instance of the target instead of stacking a new
			// one.
			mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(mIntent);
		}
	}
}
