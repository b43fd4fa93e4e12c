package in.netcore.smartechfcm;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebSettings;

import java.lang.ref.WeakReference;

/**
 * Engagement state of the SDK. NetcoreSDK.track raises the rule flag and stores the fired event id
 * and payload; the activity resumed next is where the event's in-app rules are checked, so
 * activityResumed takes the pending event and clears the flags. This copy of the SDK ships no
 * in-app rules, so a taken event shows nothing.
 */
public class SmartechEngage {

	/**
	 * Resumes since an activity was last destroyed. Written by the lifecycle callbacks.
	 */
	public static int resumeCount = 0;

	private static boolean appForeground = false;
	private static boolean ruleFlag = false;
	private static boolean popUpFlag = false;
	private static boolean firstEventFire = false;
	private static boolean launchEventFire = false;
	private static int eventFire = 0;
	private static String payload = "";

	private static SmartechEngage instance;

	private final Context context;
	private WeakReference<Activity> createdActivity = new WeakReference<>(null);
	private WeakReference<Activity> resumedActivity = new WeakReference<>(null);
	private int lastEvaluatedEvent = 0;
	private String lastEvaluatedPayload = "";

	private SmartechEngage(Context context) {
		// Throws on a null context; NetcoreSDK.register then leaves the SDK uninitialised.
		this.context = context.getApplicationContext();
	}

	public static synchronized SmartechEngage getInstance(Context context) {
		if (instance == null) {
			instance = new SmartechEngage(context);
		}
		return instance;
	}

	public static String getApplicationName(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		CharSequence label = context.getPackageManager().getApplicationLabel(applicationInfo);
		return label == null ? "" : label.toString();
	}

	/**
	 * The user agent of the device's WebView, or the system HTTP agent where WebView has none.
	 */
	public static String getDefaultUserAgentString(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				return WebSettings.getDefaultUserAgent(context);
			} catch (RuntimeException e) {
				// No WebView provider on this device.
			}
		}
		String agent = System.getProperty("http.agent");
		return agent == null ? "" : agent;
	}

	public static synchronized void setAppForeground(boolean foreground) {
		appForeground = foreground;
	}

	public static synchronized void setRuleFlag(boolean flag) {
		ruleFlag = flag;
	}

	public static synchronized void setPopUPFlag(boolean flag) {
		popUpFlag = flag;
	}

	public static synchronized void setFirstEventFire(boolean fired) {
		firstEventFire = fired;
	}

	public static synchronized void setLaunchEventFire(boolean fired) {
		launchEventFire = fired;
	}

	public static synchronized void setEventFire(int eventId) {
		eventFire = eventId;
	}

	public static synchronized void setpayload(String eventPayload) {
		payload = eventPayload == null ? "" : eventPayload;
	}

	public void activityCreated(Activity activity) {
		createdActivity = new WeakReference<>(activity);
	}

	/**
	 * Takes the pending event, if the rule flag is up, for the resumed activity. track() calls this
	 * with the most recently started activity, which is null until one has started.
	 */
	public void activityResumed(Activity activity) {
		resumedActivity = new WeakReference<>(activity);
		synchronized (SmartechEngage.class) {
			if (!ruleFlag || activity == null) {
				return;
			}
			lastEvaluatedEvent = eventFire;
			lastEvaluatedPayload = payload;
			ruleFlag = false;
			popUpFlag = false;
			firstEventFire = false;
			launchEventFire = false;
		}
	}

	public void activityPaused(Activity activity) {
		if (resumedActivity.get() == activity) {
			resumedActivity = new WeakReference<>(null);
		}
	}
}
