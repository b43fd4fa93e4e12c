/*
 * Does the package's reporting work on a JobIntentService worker thread. Each intent action is
 * routed to a method that reads extras, builds a JSON payload through API and sends it with
 * postData, the single HTTP path. postData stores the path and message through DbAdapter when the
 * reply is not 200 or an exception occurs. sendAppEvent later replays those stored rows through
 * lostActivity while the network is up. Registration also finds or fetches the push token, saves
 * it, and records an expiry flag taken from the server reply. Every handler swallows its
 * exceptions.
 */
package in.netcore.smartechfcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import com.evneria.india.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.json.JSONStringer;

public class Registration extends JobIntentService {
    /**
     * These action strings are matched in onHandleWork. The delivered and opened actions are
     * matched by literals there instead.
     */
    protected final static String REGISTER_ACTION = "com.netcore.registration.register";
    protected final static String DEREGISTER_ACTION = "com.netcore.registration.deregister";
    protected final static String LOGIN_ACTION = "com.netcore.registration.login";
    protected final static String LOGOUT_ACTION = "com.netcore.registration.logout";
    protected static final String APP_EVENT_TRACK = "com.netcore.analytics.eventTracking";
    protected final static String REPLY_ACTION = "com.netcore.notification.replied";
    protected final static String PROFILE_PUSH = "com.netcore.analytics.profilePush";

    /**
     * One adapter per service instance, shared by postData, sendAppEvent and lostActivity for the
     * retry queue.
     */
    DbAdapter dbAdapter = new DbAdapter(this);


    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Independent ifs rather than else-if. Because every action string is distinct, at most
        // one handler runs per intent, and an unknown action does nothing.
        if (null != intent && null != intent.getAction()) {
            if (intent.getAction().equals(REGISTER_ACTION)) {
                 registerDevice(intent);
            }

            if (intent.getAction().equals(DEREGISTER_ACTION)) {
                 deregisterDevice(intent);
            }

            if (intent.getAction().equals(LOGIN_ACTION)) {
                 sendLogin(intent);
            }

            if (intent.getAction().equals(LOGOUT_ACTION)) {
                 sendLogout(intent);
            }

            if (intent.getAction().equals("com.netcore.notification.delivered")) {
                sendDelivery(intent);
            }

            if (intent.getAction().equals("com.netcore.notification.opened")) {
                sendOpen(intent);
            }

            if (intent.getAction().equals(APP_EVENT_TRACK)) {
                sendAppEvent(intent);
            }

            if (intent.getAction().equals(PROFILE_PUSH)) {
                sendProfilePush(intent);
            }
            if (intent.getAction().equals(REPLY_ACTION)) {
                sendReply(intent);
            }
        }
    }


    private void registerDevice(Intent intent) {
        try {
            String token;

            SharedPreferences smartechPrefs = getApplicationContext().getSharedPreferences(
                    "ah_firebase", 0);

            // The stored token is read from the ah_firebase file under regId; null when it was
            // never saved.
            token = smartechPrefs.getString("regId", null);
            FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();

            // Without a token yet, registration waits for the next register call.
            if (token == null || token.equalsIgnoreCase("")) {
                // getToken() can return null while no token exists yet, in which case the
                // following check returns early.
                token = instanceID.getToken();
            }
            if (token == null || token.equalsIgnoreCase("")) {
                return;
            }

            DbAdapter DbAdapter = new DbAdapter(this);
            // The token is saved through a fresh local adapter, not through the dbAdapter field.
            DbAdapter.updateToken(token);

            Log.i("Registration", "FCM Registration done");

            JSONStringer message = API.buildTokenEventPayload(this,
                    intent.getStringExtra(Prefs.NC_APP_ID),
                    intent.getStringExtra(Prefs.NC_PUSH_ID),
                    intent.getStringExtra(Prefs.NC_IDENTITY),
                    token,
                    intent.getStringExtra(Prefs.NC_EVENT_ID),
                    intent.getStringExtra(Prefs.NC_TX_ID),
                    intent.getStringExtra(Prefs.NC_SESSION_ID));

            String response = postData(Prefs.REGISTER_URL, message.toString());

            // postData returns an empty string on failure, so this parse throws and the catch
            // skips writing the flag.
            JSONObject responeObj = new JSONObject(response.toString());
            int expiryFlag = responeObj.optInt(Prefs.NC_PANEL_STATUS, 0);

            SharedPreferences sharedPrefs = getSharedPreferences(Prefs.PREFS_FILE, Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sharedPrefs.edit();
            // Inverts the server value: panelStatus 1 stores 0, while 0, a missing key or any
            // other number stores 1. commit() writes synchronously, which this worker thread can
            // afford.
            ed.putInt("expiredFlag", (expiryFlag == 1 ? 0 : 1));
            ed.commit();
        } catch (Exception e) {

        }
    }

    private void deregisterDevice(Intent intent) {
        try {
            JSONStringer message = API.buildEventPayload(this, intent.getStringExtra(Prefs.NC_APP_ID),
                    intent.getStringExtra(Prefs.NC_PUSH_ID),
                    intent.getStringExtra(Prefs.NC_EVENT_ID),
                    intent.getStringExtra(Prefs.NC_TX_ID),
                    intent.getStringExtra(Prefs.NC_SESSION_ID));
            postData(Prefs.DEREGISTER_URL, message.toString());
        } catch (Exception e) {

        }
    }


    private void sendDelivery(Intent intent) {
        try {
            JSONStringer message = API.buildAmplifiedTrackingPayload(this,
                    intent.getStringExtra(Prefs.NC_TR_ID),
                    intent.getIntExtra(Prefs.NC_IS_AMPLIFIED, 0));
            postData(Prefs.DELIVERY_URL, message.toString());
        } catch (Exception e) {

        }
    }


    private void sendOpen(Intent intent) {
        try {
            JSONStringer message = API.buildClickPayload(this,
                    intent.getStringExtra(Prefs.NC_TR_ID),
                    intent.getStringExtra(Prefs.NC_DEEP_LINK));
            postData(Prefs.OPENED_URL, message.toString());
        } catch (Exception e) {

        }
    }

    private void sendReply(Intent intent) {
        try {
            JSONStringer message = API.buildReplyPayload(this,
                    intent.getStringExtra(Prefs.NC_TR_ID),
                    intent.getStringExtra(Prefs.NC_REPLIED));
            postData(Prefs.REPLIED_URL, message.toString());
        } catch (Exception e) {

        }
    }

    private void sendLogin(Intent intent) {
        try {
            String appId = intent.getStringExtra(Prefs.NC_APP_ID);
            String pushId = intent.getStringExtra(Prefs.NC_PUSH_ID);
            String identity = intent.getStringExtra(Prefs.NC_IDENTITY);
            String eventId = intent.getStringExtra(Prefs.NC_EVENT_ID);
            String status = intent.getStringExtra(Prefs.NC_TX_ID);
            String sessionId = intent.getStringExtra(Prefs.NC_SESSION_ID);
            final String intentPayload = intent.getStringExtra(Prefs.NC_PAYLOAD);

            JSONStringer message = API.buildIdentityEventPayload(this, appId, pushId, identity, status, sessionId, eventId);

            postData(Prefs.LOGIN_URL, message.toString());
        } catch (Exception e) {

        }
    }

    private void sendLogout(Intent intent) {
        try {
            String appId = intent.getStringExtra(Prefs.NC_APP_ID);
            String pushId = intent.getStringExtra(Prefs.NC_PUSH_ID);
            String identity = intent.getStringExtra(Prefs.NC_IDENTITY);
            String eventId = intent.getStringExtra(Prefs.NC_EVENT_ID);
            String status = intent.getStringExtra(Prefs.NC_TX_ID);
            String sessionId = intent.getStringExtra(Prefs.NC_SESSION_ID);
            final String intentPayload = intent.getStringExtra(Prefs.NC_PAYLOAD);

            JSONStringer message = API.buildSessionEventPayload(this, appId, pushId, identity, status, sessionId, eventId);

            postData(Prefs.LOGOUT_URL, message.toString());
        } catch (Exception e) {

        }
    }

    private void sendProfilePush(Intent intent) {
        try {
            JSONStringer message = API.buildProfilePayload(this, intent.getStringExtra(Prefs.NC_APP_ID),
                    intent.getStringExtra(Prefs.NC_PUSH_ID),
                    intent.getStringExtra(Prefs.NC_IDENTITY),
                    new JSONObject(intent.getStringExtra(Prefs.NC_PROFILE)));
            postData(Prefs.PROFILE_PUSH, message.toString());

        } catch (Exception e) {

        }
    }

    private void sendAppEvent(Intent intent) {
        try {
            // Queued rows are replayed before the new event is sent, so older events go out first.
            // An exception thrown by lostActivity skips the current event too.
            if (Utility.isNetworkAvailable(getApplicationContext())) {
                String activity = dbAdapter.getData();
                if (activity != null && !activity.isEmpty()) {
                    lostActivity(activity);
                }
            }

            String identity = intent.getStringExtra(Prefs.NC_IDENTITY);
            String eventId = intent.getStringExtra(Prefs.NC_EVENT_ID);
            String status = intent.getStringExtra(Prefs.NC_TX_ID);
            String sessionId = intent.getStringExtra(Prefs.NC_SESSION_ID);
            String intentPayload = intent.getStringExtra(Prefs.NC_PAYLOAD);

            // A missing or empty payload extra becomes {}. Text that is not valid JSON throws, and
            // the event is dropped.
            JSONStringer message = API.buildPayloadEvent(this, eventId, status, sessionId, identity, TextUtils.isEmpty(intentPayload) ? new JSONObject()
                    : new JSONObject(intentPayload));

            postData(Prefs.APP_EVENT_TRACKING_URL, message.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Sends the message URL-encoded as the single form field data, so {"a":1} goes out as
     * data=%7B%22a%22%3A1%7D. Returns the response body with lines joined by the platform
     * separator, or an empty string on any failure.
     */
    private String postData(String url, String message) {
        String requestMessage = "data=" + Uri.encode(message);
        String response = "";
        HttpURLConnection con = null;
        // Set when the non-200 branch has already queued the row, so the catch below does not
        // insert it a second time.
        boolean queued = false;
        try {
            URL obj = new URL(new URL(getString(R.string.push_server_url)), url);
            String activity = dbAdapter.getData();
            SharedPreferences smartechPrefs = getApplicationContext().getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            String userAgent = prefs.getString("userAgent", null);

            con = (HttpURLConnection) obj.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);

            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.setRequestProperty("Accept", "application/json");
            con.setRequestProperty("User-Agent", userAgent);

            String input = requestMessage;

            OutputStreamWriter os = new OutputStreamWriter(con.getOutputStream());

            os.write(input);
            os.flush();
            os.close();

            int responseCode = con.getResponseCode();

            // Any code other than 200, including other 2xx codes, is queued for retry. For codes
            // of 400 and above, getInputStream then throws, and queued keeps the catch from
            // inserting again. For other codes, the body is still read and returned.
            if (responseCode != 200) {
                dbAdapter.insertData(url, message);
                queued = true;
            }

            InputStream is = con.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuffer stringBuffer = new StringBuffer();
            String newLine = System.getProperty("line.separator");
            String responseLine;
            // Puts the separator only between lines, so the lines "a" and "b" become "a\nb" with
            // no leading separator.
            boolean flag = false;
            while ((responseLine = reader.readLine()) != null) {
                stringBuffer.append(flag ? newLine : "").append(responseLine);
                flag = true;
            }
            reader.close();

            response = stringBuffer.toString();
            StringBuilder successMessage = new StringBuilder();
            successMessage.append("POST: ").append(url).append(" ->  ")
                    .append(requestMessage).append(" --- ")
                    .append(con.getResponseCode())
                    .append(" ").append(con.getResponseMessage()).append("   ").append(stringBuffer.toString());

        } catch (Exception e) {
            if (!queued) {
                // Covers failures before a response code arrives, such as a bad URL, no connection
                // or a write error.
                dbAdapter.insertData(url, message);
            }
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return response;
    }


    /**
     * Expects rows separated by "///" and each row as path "|||" message. For example,
     * "pn_open|||{...}///pn_deliver|||{...}" gives two posts. Each row is posted again and then
     * delete is called with its path. A row without "|||" throws and stops the loop.
     */
    public void lostActivity(String savedActivity) throws Exception {
        String savedEvents[] = savedActivity.split("\\/\\/\\/");
        for (int count = 0; count < savedEvents.length; count++) {
            String savedEvent[] = savedEvents[count].split("\\|\\|\\|");
            {
                //Whenever the network connection is available, check for past activity in database
                postData(savedEvent[0], savedEvent[1]);

                dbAdapter.delete(savedEvent[0]);
            }
        }
    }
}
