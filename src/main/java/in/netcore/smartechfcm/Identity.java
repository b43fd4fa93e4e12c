/*
 * Holds the user identity and a device push id in one shared instance for the whole process. The
 * push id is a random UUID made on first request, committed to the SDK preferences file under
 * pushId and cached in memory. getNewPushId replaces it in both places. The identity string lives
 * only in memory, and an empty string means anonymous.
 */
package in.netcore.smartechfcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.UUID;

public class Identity {

	@NonNull
	private static final Identity instance = new Identity();

	@NonNull
	private String identity = "";

	@Nullable
	private String pushId = null;

	private Identity() {

	}

	@NonNull
	public static Identity getInstance() {
		return instance;
	}


	public void login(@NonNull Context context, @NonNull String identity) {

		this.identity = identity;
	}


	public void logout(@NonNull Context context) {

	}

	public String getPushId(@NonNull Context context) {
		return loadPushId(context);
	}

	public String getNewPushId(@NonNull Context context) {
		return regeneratePushId(context);
	}


	public String getIdentity() {
		return identity;
	}

	/**
	 * Only the exact empty string counts as anonymous; a string of spaces does not.
	 */
	public static Boolean isAnonymous(@NonNull String identity) {
		return identity.equals("");
	}

	@Nullable
	private String loadPushId(@NonNull Context context) {
		String voxId = pushId;
		if (voxId == null) {
			SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
			voxId = sharedPrefs.getString("pushId", null);
			if (voxId == null) {
				voxId = generateUuid();
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString("pushId", voxId);
				editor.commit();
			}
			pushId = voxId;

		}
		return voxId;
	}

	@NonNull
	private String regeneratePushId(@NonNull Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		String voxId = sharedPrefs.getString("pushId", null);
		voxId = generateUuid();
		pushId = voxId;
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("pushId", voxId);
		editor.commit();
		return voxId;
	}

	@NonNull
	private static String generateUuid() {
		return UUID.randomUUID().toString();
	}

}
