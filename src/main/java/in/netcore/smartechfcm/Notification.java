/*
 * Lets the host app choose the activity and icon that notifications use by writing the package,
 * class name and icon id into the SDK preferences file. It also forwards incoming push data to an
 * optional static Push handler.
 */
package in.netcore.smartechfcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class Notification {

	private static Push pushHandler = null;

	protected static final String OPENED_ACTION = "com.netcore.notification.opened";
	protected static final String DELIVERED_ACTION = "com.netcore.notification.delivered";
	protected static final String REPLY_ACTION = "com.netcore.notification.replied";
	protected static final String NOTIF_BUNDLE_DATA = "com.netcore.notification.intent.data";

	/**
	 * Please set Notification with your notification click Activity.
	 */
	public static synchronized void setNotification(@NonNull Context context, @NonNull final Class<?> ActivityClassName, int iconResourceID) {

		// Overwrites the package and class that saveAppRegistration stored at registration. The
		// icon id uses the same key that setPushIcon writes and getPushIcon reads.
		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("registeredapppkg", ActivityClassName.getPackage().getName());
		editor.putString("registeredappclass", ActivityClassName.getName());
		editor.putInt("icon_id", iconResourceID);
		editor.apply();


	}

	/**
	 * Passes received push data to the registered push handler, if any.
	 */
	static synchronized void dispatchData(@Nullable String pushData) {
		// Without a handler the data is dropped silently; null data is passed through as is.
		if (pushHandler != null) {
			pushHandler.onDataReceived(pushData);
		}
	}
}
