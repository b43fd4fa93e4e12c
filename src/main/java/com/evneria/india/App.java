package com.evneria.india;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.clevertap.android.sdk.CleverTapAPI;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.api.ApiManager;
import com.evneria.india.manager.DataManager;
import com.evneria.india.manager.SharedPrefManager;
import com.evneria.india.util.InternetReceiver;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.lang.ref.WeakReference;

import de.greenrobot.event.EventBus;
import in.netcore.smartechfcm.NetcoreSDK;
import in.netcore.smartechfcm.Notification;

/**
 * The application. Creates the managers the whole app reaches through the static fields, and
 * keeps track of the activity in front.
 */
public class App extends Application {

    public static ApiManager apiManager;
    public static DataManager dataManager;
    public static SharedPrefManager spManager;
    public static EventBus eventBus;

    private static App instance;
    private static CleverTapAPI cleverTap;

    /**
     * Held weakly so a finished activity can still be collected.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        eventBus = EventBus.getDefault();

        // The preferences come first: the data manager writes flags to them while it loads.
        spManager = new SharedPrefManager();
        spManager.init(this);

        apiManager = new ApiManager(this);

        // Assigned before init, because the loaders it starts report through App.dataManager.
        dataManager = new DataManager();
        dataManager.init(this);

        // Android 7+ sends the connectivity broadcast only to receivers registered at run time; the
        // sticky one that registering delivers is the first report, which loads the cities and brands.
        registerReceiver(new InternetReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        cleverTap = CleverTapAPI.getInstance(this);

        // Push: registers this install with the push service (the user is anonymous until a lead
        // form logs them in) and names the screen and icon of the notifications it shows.
        NetcoreSDK.register(this, getString(R.string.netcore_app_id), "");
        Notification.setNotification(this, MainActivity.class, R.drawable.ic_notification);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivityContext(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The most recently resumed activity, or null once it has been destroyed.
     */
    public static Activity getCurrentActivityContext() {
        return currentActivity.get();
    }

    public static void setCurrentActivityContext(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static CleverTapAPI getCleverTap() {
        return cleverTap;
    }

    /**
     * The one analytics tracker of the app, made on first use.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }

    /**
     * Shows a snackbar on the given view. The action is added only when both its text and its
     * listener are given; color is the action's text color. Nothing is shown without a view.
     */
    public static void showSnackbar(View view, String message, String actionHint, View.OnClickListener onClick,
                                    int color, int duration) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (actionHint != null && onClick != null) {
            snackbar.setAction(actionHint, onClick);
            snackbar.setActionTextColor(color);
        }
        snackbar.show();
    }
}
