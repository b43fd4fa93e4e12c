/*
 * Static entry point for the SDK. The host app registers once with an application id and identity,
 * then reports logins, logouts, profiles, events and notification interactions. Each public call
 * first writes its fields (app id, identity, event id, timestamp, payload) into the SDK
 * preferences file. An enqueue helper then reads those fields back into an Intent for the
 * Registration JobIntentService, always under the same job id. Because the intent is built from
 * these shared keys, a call's values must be stored before its helper runs. Most senders are
 * skipped when the user has opted out or Utility reports the expired flag as 1.
 */
package in.netcore.smartechfcm;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetcoreSDK {

	/**
	 * Set by register and copied into most outgoing intents and preference writes. It stays empty
	 * until register runs, and saveAppRegistration does nothing while it is empty.
	 */
	@NonNull
	public static String applicationId = "";
	/**
	 * Unique job id
	 */
	private static int jobId = 1000;
	/**
	 * Bool variable to maintain SDK Initialization flag
	 */
	private static boolean sdkInitialized = false;
	/**
	 * Most recently started activity
	 */
	public static Activity currentActivity1 = null;

	/**
	 * The app id is stored and the ad id requested on every call, before the version and init
	 * checks. The lifecycle callbacks, registration, first-run tracking and push call run only on
	 * the first call that obtains a SmartechEngage instance. If getInstance throws, the flag stays
	 * false, so a later call can retry.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static synchronized void register(final @Nullable Application application, @NonNull final String appID,
	                                         @NonNull final String identity) {

		if (application == null) {
			return;
		}
		SharedPreferences.Editor editor = application.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
		editor.putString("applicationId", appID);
		editor.commit();

		// initialize applicationId
		applicationId = appID;

		API.getAdId(application.getBaseContext());

		// registerActivityLifecycleCallbacks needs API level 14, so older devices stop after
		// saving the app id.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return;
		}
		// check if SDK is already Initialized
		if (sdkInitialized) {
			return;
		}

		SmartechEngage e;
		try {
			e = SmartechEngage.getInstance(application.getApplicationContext());
		} catch (Exception ex) {
			return;
		}
		// mark flag as true
		sdkInitialized = true;

		// initialize activity lifecycle callbacks
		final SmartechEngage engageInstance = e;
		application.registerActivityLifecycleCallbacks(new NetcoreSDK$1(engageInstance));

		// Registration runs first, so the sessionid it writes is already in the preferences when
		// trackFirstRun's event intent reads it.
		saveAppRegistration(application.getApplicationContext(), identity);
		trackFirstRun(application.getApplicationContext(), identity);

		Utility.callPushAmpApi(application.getApplicationContext(), true);


	}

	/**
	 * Used by track to run the current activity through the engine's resume handling once the
	 * event flags are set. Any Throwable is swallowed.
	 */
	private static void notifyActivityResumed(@NonNull final Context context, @NonNull final Activity activity) {
		try {
			SmartechEngage.getInstance(context).activityResumed(activity);
		} catch (Throwable t) {
		}
	}

	public static Activity getCurrentActivity1() {
		return currentActivity1;
	}

	/**
	 * Called on every activity start and never cleared on stop or destroy. It therefore holds the
	 * most recently started activity, not necessarily a visible one.
	 */
	public static void setCurrentActivity1(Activity currentActivity1) {
		NetcoreSDK.currentActivity1 = currentActivity1;
	}


	/**
	 * Writes the register payload and sends it only when applicationId is non-empty. The session
	 * id is the registration time in milliseconds, and later event intents reuse it because they
	 * read sessionid from the same file.
	 */
	private static synchronized void saveAppRegistration(@NonNull Context context, String identity) {

		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sharedPrefs.edit();

		long currentTimeStamp = System.currentTimeMillis();

		if (applicationId != null && !applicationId.equalsIgnoreCase("")) {

			editor.putString("app_id", applicationId);

			SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor myEdit = sp.edit();
			myEdit.putString("userAgent", SmartechEngage.getDefaultUserAgentString(context));
			myEdit.commit();
			editor.putString("registeredapppkg", context.getPackageName());
			editor.putString("registeredappclass", context.getClass().toString());
			editor.putString("identity", identity);
			editor.putString("eventid", "25");
			editor.putString("sessionid", String.valueOf(currentTimeStamp));
			editor.putString("tx", String.valueOf(System.currentTimeMillis()));
			// apply updates the in-memory preferences at once, so enqueueRegistration reads these
			// values even before the disk write finishes.
			editor.apply();
			enqueueRegistration(context, "com.netcore.registration.register");
		}
	}

	/**
	 * The caller's type becomes the event id as text; type 7, for example, is stored as "7".
	 * sessionid and payload are not rewritten, so the intent carries whatever earlier calls left
	 * there.
	 */
	public static synchronized void deregister(@NonNull Context context, @NonNull String identity,
	                                           int type) {
		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("app_id", applicationId);
		editor.putString("identity", identity);
		editor.putString("eventid", String.valueOf(type));
		editor.putString("tx", String.valueOf(System.currentTimeMillis()));
		editor.apply();
		enqueueRegistration(context, "com.netcore.registration.deregister");
	}

	/**
	 * The new identity goes to the SDK preferences file, while logout and first-run write theirs
	 * to MyPref. enqueueLogin compares the two.
	 */
	public static synchronized void login(@NonNull Context context, @NonNull String identity) {

		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("app_id", applicationId);
		editor.putString("tx", String.valueOf(System.currentTimeMillis()));
		editor.putString("identity", identity);
		editor.putString("eventid", "22");
		editor.apply();
		Identity.getInstance().login(context, identity);
		enqueueLogin(context, "com.netcore.registration.login");
	}

	/**
	 * Uses a separate file named preferences whose firstrun flag defaults to true. The first call
	 * sends event 20 and then commits false; every later call sends event 21.
	 */
	private static synchronized void trackFirstRun(@NonNull final Context context, @NonNull final String identity) {

		if (context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("firstrun", true)) {
			track(context, identity, 20, "");
			context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
					.putBoolean("firstrun", false).commit();
		} else {

			track(context, identity, 21, "");
		}

	}

	/**
	 * The profile JSON is stored in its string form and sent as the profileDetails extra. No event
	 * id or timestamp is written for it.
	 */
	public static synchronized void profile(@NonNull Context context, @NonNull String Identity,
	                                        @NonNull JSONObject profileDetails) {

		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("app_id", applicationId);
		editor.putString("identity", Identity);
		editor.putString("profileDetails", profileDetails.toString());
		editor.apply();
		enqueueProfile(context, "com.netcore.analytics.profilePush");

	}

	/**
	 * Records the logging-out identity in MyPref with flag true. enqueueLogin reads these later to
	 * tell whether the next login uses a different identity.
	 */
	public static synchronized void logout(@NonNull Context context, @NonNull String identity) {

		SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor myEdit = sp.edit();
		myEdit.putString("identity", identity);
		myEdit.putBoolean("flag", true);
		myEdit.commit();

		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("app_id", applicationId);
		editor.putString("tx", String.valueOf(System.currentTimeMillis()));
		editor.putString("identity", identity);
		editor.putString("eventid", "23");
		editor.apply();
		Identity.getInstance().logout(context);
		enqueueRegistration(context, "com.netcore.registration.logout");

	}

	/**
	 * Event 20 also sets the MyPref flag to false and stores the identity there, and event 21 sets
	 * the launch flag. Every event then sets the rule, popup and event flags on SmartechEngage and
	 * runs the resume path before writing and sending. Unlike the other senders, the app id comes
	 * from MyPref's applicationId, which register writes, not from the static field.
	 */
	public static synchronized void track(@NonNull Context context, @NonNull String Identity, int eventid,
	                                      String payload) {

		if (eventid == 20) {
			SmartechEngage.setRuleFlag(true);
			SmartechEngage.setFirstEventFire(true);
			SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor myEdit = sp.edit();
			myEdit.putBoolean("flag", false);
			myEdit.putString("identity", Identity);
			myEdit.commit();

		}
		if (eventid == 21) {
			SmartechEngage.setLaunchEventFire(true);
		}

		SmartechEngage.setRuleFlag(true);
		SmartechEngage.setPopUPFlag(true);
		SmartechEngage.setEventFire(eventid);
		SmartechEngage.setpayload(payload);
		// Runs after the flags are set so the engine's resume handling sees this event.
		// getCurrentActivity1 is null until some activity has started.
		notifyActivityResumed(context, getCurrentActivity1());
		SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		String reg = sp.getString("applicationId", "");

		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("app_id", reg);
		editor.putString("eventid", String.valueOf(eventid));
		editor.putString("tx", String.valueOf(System.currentTimeMillis()));
		editor.putString("identity", Identity);
		editor.putString("payload", payload);
		editor.apply();
		enqueueEvent(context, "com.netcore.analytics.eventTracking");

	}

	protected static void onDelivered(@NonNull Context context, String trId, int isAmplified) {

		enqueueNotificationEvent(context, "com.netcore.notification.delivered", trId, null, null, isAmplified);
	}

	/**
	 * The notification is marked read locally before the opened event is queued, so it is marked
	 * even when that event is skipped for opt-out or expiry.
	 */
	public static void onOpened(@NonNull Context context, String trId, String deeplink) {

		DbAdapter dbAdapter = new DbAdapter(context);
		dbAdapter.updateStatusToRead(trId);
		enqueueNotificationEvent(context, "com.netcore.notification.opened", trId, deeplink, null, 0);
	}

	protected static void onActionTaken(@NonNull Context context, String trId, String action) {
		enqueueNotificationEvent(context, "com.netcore.notification.replied", trId, null, action, 0);
	}

	/**
	 * The push id is loaded, or created if none exists yet, while the intent is built.
	 */
	private static void enqueueEvent(@NonNull Context context, @NonNull String action) {

		if (Utility.checkExpiredFlag(context) == 1 || Utility.checkUserOptOut(context)) {
			return;
		}
		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);

		Intent intent = new Intent(context, Registration.class);

		intent.putExtra("appid", applicationId);
		intent.putExtra("pushid", Identity.getInstance().getPushId(context));
		intent.putExtra("identity", sharedPrefs.getString("identity", null));
		intent.putExtra("eventid", sharedPrefs.getString("eventid", ""));
		intent.putExtra("tx", sharedPrefs.getString("tx", ""));
		intent.putExtra("sessionid", sharedPrefs.getString("sessionid", ""));
		intent.putExtra("payload", sharedPrefs.getString("payload", ""));
		intent.setAction(action);
		JobIntentService.enqueueWork(context, Registration.class, jobId, intent);
	}

	/**
	 * Dispatches on the action string. Delivered sends trid and isAmplified. Opened also saves the
	 * deeplink and the open time in MyPref as attribution data. Replied sends the reply value
	 * without checking opt-out or expiry. Any other action does nothing.
	 */
	private static void enqueueNotificationEvent(@NonNull Context context, @NonNull String action, @NonNull String trid,
	                                             String deeplink, String actionVal, int isAmplified) {

		switch (action) {
			case "com.netcore.notification.delivered":

				if (Utility.checkExpiredFlag(context) == 1 || Utility.checkUserOptOut(context)) {
					return;
				}

				Intent intent1 = new Intent(context, Registration.class);
				intent1.putExtra("isAmplified", isAmplified);
				intent1.putExtra("trid", trid);
				intent1.setAction(action);
				JobIntentService.enqueueWork(context, Registration.class, jobId, intent1);

				break;

			case "com.netcore.notification.opened":

				if (Utility.checkExpiredFlag(context) == 1 || Utility.checkUserOptOut(context)) {
					return;
				}

				SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				SharedPreferences.Editor myEdit = sp.edit();
				Uri uri = Uri.parse(deeplink);

				myEdit.putString("attributionParams", uri.toString());
				myEdit.putLong("attributionSession", System.currentTimeMillis());
				myEdit.commit();

				Intent intent2 = new Intent(context, Registration.class);
				intent2.putExtra("trid", trid);
				intent2.putExtra("deeplink", deeplink);
				intent2.setAction(action);
				JobIntentService.enqueueWork(context, Registration.class, jobId, intent2);

				break;

			case "com.netcore.notification.replied":

				Intent intent3 = new Intent(context, Registration.class);
				intent3.putExtra("trid", trid);
				intent3.putExtra("actionReply", actionVal);
				intent3.setAction(action);
				JobIntentService.enqueueWork(context, Registration.class, jobId, intent3);
				break;
		}

	}

	/**
	 * Opt-out blocks every action, while the expired flag blocks all but register, so a register
	 * is still sent when that flag is 1.
	 */
	private static void enqueueRegistration(@NonNull Context context, String action) {

		if (Utility.checkUserOptOut(context)) {
			return;
		}
		if (action.equals("com.netcore.registration.register") || Utility.checkExpiredFlag(context) != 1) {

			SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);

			Intent intent = new Intent(context, Registration.class);
			intent.putExtra("appid", applicationId);
			intent.putExtra("pushid", Identity.getInstance().getPushId(context));
			intent.putExtra("identity", sharedPrefs.getString("identity", null));
			intent.putExtra("eventid", sharedPrefs.getString("eventid", ""));
			intent.putExtra("tx", sharedPrefs.getString("tx", ""));
			intent.putExtra("sessionid", sharedPrefs.getString("sessionid", ""));
			intent.putExtra("payload", sharedPrefs.getString("payload", ""));
			intent.setAction(action);
			JobIntentService.enqueueWork(context, Registration.class, jobId, intent);

		}
	}

	/**
	 * Reads the identity and flag that logout or first-run tracking left in MyPref. When flag is
	 * true and the new login identity differs from it, the new identity is also passed to
	 * API.setLastIdentity.
	 */
	private static void enqueueLogin(@NonNull Context context, String action) {

		if (Utility.checkExpiredFlag(context) == 1) {
			return;
		}
		if (Utility.checkUserOptOut(context)) {
			return;
		}
		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		final String identity = sp.getString("identity", null);
		Boolean flag = sp.getBoolean("flag", false);
		Intent intent = new Intent(context, Registration.class);
		intent.putExtra("appid", applicationId);
		intent.putExtra("identity", sharedPrefs.getString("identity", null));
		intent.putExtra("eventid", sharedPrefs.getString("eventid", ""));
		intent.putExtra("tx", sharedPrefs.getString("tx", ""));
		intent.putExtra("sessionid", sharedPrefs.getString("sessionid", ""));
		intent.putExtra("payload", sharedPrefs.getString("payload", ""));
		// Example: logout as "a" stores "a" in MyPref with flag true. A later login as "b" stores
		// "b" in the SDK file, the two strings differ and the flag is true, so
		// setLastIdentity("b") runs.
		if (!sharedPrefs.getString("identity", null).equals(identity) && flag) {

			intent.putExtra("pushid", Identity.getInstance().getPushId(context));
			API.setLastIdentity(sharedPrefs.getString("identity", null));
		} else {
			intent.putExtra("pushid", Identity.getInstance().getPushId(context));
		}
		intent.setAction(action);
		JobIntentService.enqueueWork(context, Registration.class, jobId, intent);

	}

	/**
	 * Sends only the app id, push id, identity and profile text, without event id, timestamp or
	 * session fields.
	 */
	private static void enqueueProfile(@NonNull Context context, String action) {

		if (Utility.checkExpiredFlag(context) == 1) {
			return;
		}
		if (Utility.checkUserOptOut(context)) {
			return;
		}

		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		Intent intent = new Intent(context, Registration.class);
		intent.putExtra("appid", applicationId);
		intent.putExtra("pushid", Identity.getInstance().getPushId(context));
		intent.putExtra("identity", sharedPrefs.getString("identity", null));
		intent.putExtra("profileDetails", sharedPrefs.getString("profileDetails", ""));
		intent.setAction(action);
		JobIntentService.enqueueWork(context, Registration.class, jobId, intent);


	}


	public static JSONArray getNotifications(@NonNull Context context) {
		DbAdapter dbAdapter = new DbAdapter(context);
		return dbAdapter.getNotifications();
	}

	public static void setPushIcon(@NonNull Context context, int iconId) {

		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt("icon_id", iconId);
		editor.apply();
	}

	/**
	 * Falls back to the application's own icon resource when neither setPushIcon nor
	 * setNotification has stored icon_id.
	 */
	public static int getPushIcon(@NonNull Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		return sharedPrefs.getInt("icon_id", context.getApplicationInfo().icon);
	}

	/**
	 * Builds JSON from the message map, then replaces the string under data with its parsed
	 * object. A map with no data key or with invalid JSON there ends in the catch and returns
	 * false. Otherwise the result is whatever Utility.handleDataMessage returns.
	 */
	public static boolean handleNotification(@NonNull Context context, @NonNull Map<String, String> data) {

		boolean isExpired = false;
		try {
			JSONObject dataJson = new JSONObject(data);
			// The "data" value holds the push's JSON as text.
			dataJson.put("data", new JSONObject(dataJson.getString("data")));

			isExpired = Utility.handleDataMessage(context, dataJson, 0);
		} catch (JSONException e) {
			e.getMessage();
		}
		return isExpired;

	}

	public static void optOut(@NonNull Context context, boolean optOutBoolean) {
		SmtPreference prefs = new SmtPreference(context);
		prefs.setUserOptOut(optOutBoolean);
	}


	/**
	 * Any null argument makes the call do nothing. Coordinates are stored as decimal strings, so
	 * 12.5 becomes "12.5".
	 */
	public static void setUserLocation(@Nullable final Context context,@Nullable final Double latitudeDouble,@Nullable final Double longitudeDouble) {
		if (context==null || latitudeDouble==null || longitudeDouble==null){
			return;
		}
		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("user_latitude", String.valueOf(latitudeDouble));
		editor.putString("user_longitude", String.valueOf(longitudeDouble));
		editor.apply();
	}

}
