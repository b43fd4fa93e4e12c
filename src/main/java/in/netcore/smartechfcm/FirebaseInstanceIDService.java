/*
 * Caches each refreshed Firebase token under regId in ah_firebase, where API.getRegistrationToken
 * looks first, and sends a local registrationComplete broadcast that carries the token.
 */
package in.netcore.smartechfcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService
{
	private static final String TAG = FirebaseInstanceIDService.class.getSimpleName();

	@Override
	public void onTokenRefresh()
	{
		super.onTokenRefresh();
		String regId = FirebaseInstanceId.getInstance().getToken();

		saveRegistrationId(regId);

		Intent i = new Intent("registrationComplete");
		i.putExtra("token", regId);
		LocalBroadcastManager.getInstance(this).sendBroadcast(i);
	}

	private void saveRegistrationId(String regIdString)
	{
		SharedPreferences prefs = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString("regId", regIdString);
		// commit writes synchronously, so the token is stored before the broadcast goes out.
		editor.commit();
	}
}
