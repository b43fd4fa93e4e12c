/*
 * Builds the JSON bodies the SDK sends for token, event, identity, session, profile, amplified
 * delivery, click, reply and custom-event calls. Each builder first calls loadSdkState, which
 * reloads the shared static fields (stored app id, push id, identity, coordinates, and the app, OS
 * and SDK versions) from preferences and the package manager. The builder then writes those
 * fields, the device make and model, an advertising id and usually a cts timestamp into one
 * JSONStringer. Most builders pass the still-open object to addAttributionParams, which appends
 * campaign query parameters captured within the last hour, and then close it. The static fields
 * are shared across calls, so a builder reads them only after its own loadSdkState call.
 */
package in.netcore.smartechfcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class API
{
	protected static final String TAG = "API";
	/**
	 * Shared by every builder and overwritten by loadSdkState on each build; builders may set mLat
	 * and mLng to null so that missing coordinates go out as JSON null.
	 */
	protected static String mApplicationId = "";
	protected static String mOsType = "";
	protected static String mPushId = "";
	protected static String mIdentity = "";
	protected static String mOsVersion = "";
	protected static String mAppName = "";
	protected static String mAppVersion = "";
	protected static String mSdkVersion = "";
	protected static String mLat = "";
	protected static String mLng = "";
	protected static String lastIdentity = "";
	/**
	 * Fixed action values sent by the amplified, click and reply payloads in that order.
	 */
	protected static String mDaction = "delivered";
	protected static String mOaction = "open";
	protected static String mRaction = "replied";
	/**
	 * Written by the background task in getAdId and returned by later getAdId calls; each
	 * builder's local advertisingId shadows this field.
	 */
	protected static String advertisingId = "";

	/**
	 * To build token event payload
	 *
	 * @param context      Application context
	 * @param appId        Application ID
	 * @param pushId       Push ID
	 * @param identity     User identity
	 * @param token        Registration token
	 * @param eventId      Event ID
	 * @param transactedAt Tx parameter
	 * @param sessionId    Session ID
	 * @return object
	 * @throws Exception exception
	 */
	static JSONStringer buildTokenEventPayload(Context context, String appId, String pushId, String identity, String token, String eventId, String transactedAt, String sessionId) throws Exception
	{
		// Must run first: it refreshes the static fields read below and may send a version-change
		// tracking call.
		loadSdkState(context);
		Context mContext = context;

		// cts is local time as twelve digits in yyMMddHHmmss order, parsed as a Long so it can go
		// out as a number; a leading zero in the year is lost in the numeric value.
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
		String cts = sdf.format(new Date());
		Long ctsValue = Long.valueOf(cts);

		String advertisingId = getAdId(mContext);

		DbAdapter db = new DbAdapter(context);
		// Reads old_token from smt_token, which needs the row that DbAdapter.updateToken creates
		// when the first token arrives.
		String oldToken = db.getOldToken();

		JSONStringer jsonData = new JSONStringer().object().key("appid").value(appId).key("pushid").value(pushId).key("eventid").value(eventId)
				.key("sessionid").value(sessionId).key("identity").value(identity)
				.key("tx").value(transactedAt).key("token").value(token).key("oldToken").value(oldToken).key("adid").value(advertisingId).key("ostype").value(mOsType)
				.key("make").value(Build.MANUFACTURER).key("model").value(Build.MODEL).key("osversion").value(mOsVersion).key("appname").value(mAppName)
				.key("appversion").value(mAppVersion).key("sdkversion").value(mSdkVersion).key("cts").value(ctsValue);

		// An empty stored coordinate becomes JSON null in this payload; the next loadSdkState
		// reloads the field, so the null does not carry into later builds.
		if (mLat.equals(""))
		{
			mLat = null;
		}
		if (mLng.equals(""))
		{
			mLng = null;
		}

		// lat and lng are written before the attribution keys, and endObject can only follow once
		// addAttributionParams returns.
		jsonData = addAttributionParams(mContext, jsonData.key("lat").value(mLat).key("lng").value(mLng));

		return jsonData.endObject();
	}

	/**
	 * To build event payload
	 *
	 * @param context      Application context
	 * @param appId        Application ID
	 * @param pushId       Push ID
	 * @param eventId      Event ID
	 * @param transactedAt Tx parameter
	 * @param sessionId    Session ID
	 * @return object
	 * @throws Exception exception
	 */
	static JSONStringer buildEventPayload(Context context, String appId, String pushId, String eventId, String transactedAt, String sessionId) throws Exception
	{
		loadSdkState(context);
		Context mContext = context;

		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
		String cts = sdf.format(new Date());
		Long ctsValue = Long.valueOf(cts);

		String advertisingId = getAdId(mContext);

		JSONStringer jsonData = new JSONStringer().object().key("eventid").value(eventId).key("appid").value(appId).key("pushid").value(pushId).key("cts").value(ctsValue).key("sessionid").value(sessionId).key("tx").value(transactedAt).key("ostype").value(mOsType).key("adid").value(advertisingId)
				.key("make").value(Build.MANUFACTURER).key("model").value(Build.MODEL).key("osversion").value(mOsVersion).key("appname").value(mAppName)
				.key("appversion").value(mAppVersion).key("sdkversion").value(mSdkVersion);

		if (mLat.equals(""))
		{
			mLat = null;
		}
		if (mLng.equals(""))
		{
			mLng = null;
		}

		jsonData = addAttributionParams(mContext, jsonData.key("lat").value(mLat).key("lng").value(mLng));

		return jsonData.endObject();
	}

	/**
	 * To build identity event payload
	 *
	 * @param context      Application context
	 * @param appId        Application ID
	 * @param pushId       Push ID
	 * @param identity     User identity
	 * @param transactedAt Tx parameter
	 * @param sessionId    Session ID
	 * @param eventId      Event ID
	 * @return object
	 * @throws Exception exception
	 */
	static JSONStringer buildIdentityEventPayload(Context context, String appId, String pushId, String identity, String transactedAt, String sessionId, String eventId) throws Exception
	{
		loadSdkState(context);
		Context mContext = context;
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
		String cts = sdf.format(new Date());
		Long ctsValue = Long.valueOf(cts);

		JSONStringer jsonData = new JSONStringer().object();

		String advertisingId = getAdId(mContext);

		// The key is opened here and its value is written at the start of the next statement;
		// JSONStringer expects a value after each key, so these two steps must stay together.
		jsonData = jsonData.key("eventid").value(eventId).key("appid").value(appId).key("pushid").value(pushId).key("identity");

		jsonData  = jsonData.value(identity).key("ostype").value(mOsType).key("adid").value(advertisingId)
				.key("make").value(Build.MANUFACTURER).key("model").value(Build.MODEL).key("osversion").value(mOsVersion)
				.key("appname").value(mAppName).key("appversion").value(mAppVersion).key("sdkversion").value(mSdkVersion).key("cts").value(ctsValue);

		if (mLat.equals(""))
		{
			mLat = null;
		}
		if (mLng.equals(""))
		{
			mLng = null;
		}

		// Unlike the other builders, sessionid and tx come last, after the coordinates.
		jsonData = addAttributionParams(mContext, jsonData.key("lat").value(mLat).key("lng").value(mLng).key("sessionid").value(sessionId).key("tx").value(transactedAt));

		return jsonData.endObject();
	}

	/**
	 * To build session event payload
	 *
	 * @param context      Application context
	 * @param appId        Application ID
	 * @param pushId       Push ID
	 * @param identity     User Identity
	 * @param transactedAt Tx parameter
	 * @param sessionId    Session ID
	 * @param eventId      Event ID
	 * @return object
	 * @throws Exception exception
	 */
	static JSONStringer buildSessionEventPayload(Context context, String appId, String pushId, String identity, String transactedAt, String sessionId, String eventId) throws Exception
	{
		loadSdkState(context);
		Context mContext = context;

		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
		String cts = sdf.format(new Date());
		Long ctsValue = Long.valueOf(cts);

		String advertisingId = getAdId(mContext);

		JSONStringer jsonData = new JSONStringer().object();

		// Session payloads put adid, identity and cts first and the device fields after the
		// coordinates; the key order only changes the text, not the JSON content.
		jsonData = jsonData.key("eventid").value(eventId).key("appid").value(appId).key("pushid").value(pushId).key("adid").value(advertisingId).key("identity").value(identity).key("cts").value(ctsValue)
				.key("sessionid").value(sessionId).key("tx").value(transactedAt);

		if (mLat.equals(""))
		{
			mLat = null;
		}
		if (mLng.equals(""))
		{
			mLng = null;
		}
		jsonData = addAttributionParams(mContext, jsonData.key("lat").value(mLat).key("lng").value(mLng).key("ostype").value(mOsType).key("make")
				.value(Build.MANUFACTURER).key("model").value(Build.MODEL).key("osversion").value(mOsVersion).key("appname").value(mAppName).key("appversion")
				.value(mAppVersion).key("sdkversion").value(mSdkVersion));

		return jsonData.endObject();
	}

	/**
	 * To build user profile payload
	 *
	 * @param context        Application context
	 * @param appId          Application ID
	 * @param pushId         Push ID
	 * @param identity       User identity
	 * @param properties     User profile properties
	 * @return object
	 * @throws Exception exception
	 */
	static JSONStringer buildProfilePayload(Context context, String appId, String pushId, String identity, JSONObject properties) throws Exception
	{
		loadSdkState(context);
		Context mContext = context;

		String advertisingId = getAdId(mContext);

		// No cts and no attribution keys; properties is embedded as a nested object under
		// profileDetails.
		JSONStringer jsonData = new JSONStringer().object().key("appid").value(appId).key("pushid").value(pushId).key("adid").value(advertisingId).key("identity").value(identity)
				.key("profileDetails").value(properties);

		return jsonData.endObject();
	}

	/**
	 * Refreshes every shared static field from NetcorePrefsFile and the package manager, and
	 * compares the SDK, OS and app versions with the copies SmtPreference holds. If any of them
	 * changed since the last build, for example after an app update changes versionName, it stores
	 * all three and calls NetcoreSDK.track once with code 26; later builds then match and send
	 * nothing.
	 */
	private static void loadSdkState(Context context)
	{
		SmtPreference prefs = new SmtPreference(context);
		Context mContext = context;

		mAppName = SmartechEngage.getApplicationName(mContext);
		try
		{
			// If the package lookup fails, mAppVersion keeps the value from the previous call,
			// which is the empty string on the first call.
			mAppVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			e.toString();
		}
		SharedPreferences globalPrefs = mContext.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
		mApplicationId = globalPrefs.getString("app_id", "");
		mPushId = globalPrefs.getString("pushId", "");
		mIdentity = globalPrefs.getString("identity", "");
		mOsType = "Android";
		mOsVersion = String.valueOf(Build.VERSION.RELEASE);
		mSdkVersion = String.valueOf("1.1.3");

		// Defaults are empty strings, which the builders that check for them turn into JSON null.
		mLat = globalPrefs.getString("user_latitude", "");
		mLng = globalPrefs.getString("user_longitude", "");

		if (!prefs.getSdkVersion().equals(mSdkVersion) || !prefs.getOsVersion().equals(mOsVersion) || !prefs.getAppVersion().equals(mAppVersion))
		{
			prefs.setSdkVersion(mSdkVersion);
			prefs.setOsVersion(mOsVersion);
			prefs.setAppVersion(mAppVersion);
			NetcoreSDK.track(mContext, mIdentity, 26, "");
		}
	}

	/**
	 * To build data payload for Amplified tracking API
	 *
	 * @param context        Application Context
	 * @param trackingId     Tracking ID
	 * @param isAmplified    Amplified flag
	 * @return               jsonObject
	 * @throws Exception   Exception
	 */

	static JSONStringer buildAmplifiedTrackingPayload(Context context, String trackingId, int isAmplified) throws Exception
	{
		loadSdkState(context);
		Context mContext = context;

		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
		String cts = sdf.format(new Date());
		Long ctsValue = Long.valueOf(cts);

		// The cached token written by FirebaseInstanceIDService is used first, and Firebase is
		// queried only when none is cached.
		String regId = getRegistrationToken(mContext);
		String advertisingId = getAdId(mContext);

		// The amplified, click and reply payloads use the stored app id, push id and identity, not
		// caller arguments, and they send empty stored coordinates as "" instead of null.
		JSONStringer jsonData = new JSONStringer().object().key("cts").value(ctsValue).key("appid").value(mApplicationId).key("pushid").value(mPushId).key("identity").value(mIdentity)
				.key("trid").value(trackingId).key("ostype").value(mOsType)
				.key("token").value(regId).key("adid").value(advertisingId).key("make").value(Build.MANUFACTURER).key("model").value(Build.MODEL)
				.key("osversion").value(mOsVersion).key("appname").value(mAppName)
				.key("appversion").value(mAppVersion).key("sdkversion").value(mSdkVersion)
				.key("lat").value(mLat).key("lng").value(mLng).key("action").value(mDaction).key("isAmplified").value(isAmplified);
		jsonData = addAttributionParams(mContext, jsonData);

		return jsonData.endObject();
	}

	/**
	 * To build data payload for click tracking API
	 *
	 * @param context        Application Context
	 * @param trackingId     Tracking ID
	 * @param apnClickLink   Click link of notification
	 * @return               jsonObject
	 * @throws Exception      Exception
	 */

	static JSONStringer buildClickPayload(Context context, String trackingId, String apnClickLink) throws Exception
	{
		loadSdkState(context);
		Context mContext = context;

		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
		String cts = sdf.format(new Date());
		Long ctsValue = Long.valueOf(cts);

		String regId = getRegistrationToken(mContext);
		String advertisingId = getAdId(mContext);

		// Same fields as the amplified payload, but with the open action and the clicked link in
		// place of isAmplified.
		JSONStringer jsonData = new JSONStringer().object().key("cts").value(ctsValue).key("appid").value(mApplicationId).key("pushid").value(mPushId).key("identity").value(mIdentity)
				.key("trid").value(trackingId).key("ostype").value(mOsType)
				.key("token").value(regId).key("adid").value(advertisingId).key("make").value(Build.MANUFACTURER).key("model").value(Build.MODEL)
				.key("osversion").value(mOsVersion).key("appname").value(mAppName)
				.key("appversion").value(mAppVersion).key("sdkversion").value(mSdkVersion)
				.key("lat").value(mLat).key("lng").value(mLng).key("action").value(mOaction).key("apnClickLink").value(apnClickLink);
		jsonData = addAttributionParams(mContext, jsonData);

		return jsonData.endObject();
	}

	/**
	 * To build data payload for Reply Action API
	 *
	 * @param context        Application Context
	 * @param trackingId     Tracking ID
	 * @param actionReply    CTA label on notification payload
	 * @return               jsonObject
	 * @throws Exception      Exception
	 */

	static JSONStringer buildReplyPayload(Context context, String trackingId, String actionReply) throws Exception
	{
		loadSdkState(context);
		Context mContext = context;

		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
		String cts = sdf.format(new Date());
		Long ctsValue = Long.valueOf(cts);
		String advertisingId = getAdId(mContext);

		// Reply payloads carry no token and get no attribution keys.
		JSONStringer jsonData = new JSONStringer().object().key("cts").value(ctsValue).key("appid").value(mApplicationId).key("pushid").value(mPushId).key("identity").value(mIdentity)
				.key("trid").value(trackingId).key("ostype").value(mOsType)
				.key("make").value(Build.MANUFACTURER).key("model").value(Build.MODEL)
				.key("osversion").value(mOsVersion).key("appname").value(mAppName)
				.key("appversion").value(mAppVersion).key("adid").value(advertisingId).key("sdkversion").value(mSdkVersion)
				.key("lat").value(mLat).key("lng").value(mLng).key("action").value(mRaction).key("actionReply").value(actionReply);
		return jsonData.endObject();
	}

	/**
	 * To build data payload for Event API
	 *
	 * @param context        Application Context
	 * @param eventId        ID of custom event
	 * @param transactedAt   Transaction ID
	 * @param sessionId      Session ID
	 * @param identity       Identity of user
	 * @param payloadObject  Event payload
	 * @return               jsonObject
	 * @throws Exception      Exception
	 */

	static JSONStringer buildPayloadEvent(Context context, String eventId, String transactedAt, String sessionId, String identity, JSONObject payloadObject) throws Exception
	{
		loadSdkState(context);
		Context mContext = context;

		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
		String cts = sdf.format(new Date());
		Long ctsValue = Long.valueOf(cts);
		String advertisingId = getAdId(mContext);

		JSONStringer jsonData = new JSONStringer().object().key("eventid").value(eventId).key("cts").value(ctsValue).key("appid").value(mApplicationId)
				.key("pushid").value(mPushId);

		// identity must be non-null; an empty value is sent as JSON null.
		if (identity.equals(""))
		{
			identity = null;
		}

		jsonData = jsonData.key("identity").value(identity).key("ostype").value(mOsType).key("adid").value(advertisingId)
				.key("make").value(Build.MANUFACTURER).key("model").value(Build.MODEL).key("osversion").value(mOsVersion).key("appname").value(mAppName)
				.key("appversion").value(mAppVersion).key("sdkversion").value(mSdkVersion);

		if (mLat.equals(""))
		{
			mLat = null;
		}
		if (mLng.equals(""))
		{
			mLng = null;
		}

		jsonData = jsonData.key("lat").value(mLat).key("lng").value(mLng).key("tx").value(transactedAt).key("sessionid").value(sessionId);

		// An empty JSONObject prints as "{}", which is two characters, so only a non-empty object
		// gets here. It must then hold an array under "payload", or the JSONException reaches the
		// caller; any other keys in payloadObject are not sent.
		if (payloadObject.toString().length() > 2)
		{
			JSONArray payloadArray = payloadObject.getJSONArray("payload");

			jsonData = jsonData.key("payload").value(payloadArray);
		}

		jsonData = addAttributionParams(mContext, jsonData);

		return jsonData.endObject();
	}

	static void setLastIdentity(String identity)
	{
		lastIdentity = identity;
	}

	/**
	 * Appends campaign parameters from the attribution URL stored in the MyPref preferences, but
	 * only while the stored attribution session time is less than an hour old.
	 */
	private static JSONStringer addAttributionParams(Context context, JSONStringer json)
	{
		JSONStringer data = json;
		Context mContext = context;
		SharedPreferences prefs = mContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		String url = prefs.getString("attributionParams", "");
		// With no stored session the default of 0 makes the elapsed time far larger than an hour,
		// so nothing is added.
		long lastSession = prefs.getLong("attributionSession", 0);

		Uri uri = Uri.parse(url);

		Set<String> keyValue = uri.getQueryParameterNames();

		try
		{
			// 3600000 ms is 60 minutes.
			if (System.currentTimeMillis() - lastSession < 3600000L)
			{
				Iterator<String> iterator = keyValue.iterator();
				while (iterator.hasNext())
				{
					// For a stored query of __stm_id=42&ref=abc the payload gains atci "42" and
					// ref "abc"; __sta is skipped and any other name is copied unchanged.
					String key = iterator.next();
					if (key.equals("__stm_id"))
					{
						data = data.key("atci").value(uri.getQueryParameter(key));
					}
					else if (key.equals("__stm_medium"))
					{
						data = data.key("atcm").value(uri.getQueryParameter(key));
					}
					else if (key.equals("__stm_source"))
					{
						data = data.key("atcs").value(uri.getQueryParameter(key));
					}
					else if(key.equals("__sta")){
						//Do nothing
					}
					else
					{
						data = data.key(key).value(uri.getQueryParameter(key));
					}
				}
			}
		}
		catch (JSONException e)
		{
			// A JSON error is swallowed, and the stringer is returned with whatever pairs were
			// already written.
			e.toString();
		}
		return data;
	}

	/**
	 * Returns the token cached under regId in ah_firebase, falling back to
	 * FirebaseInstanceId.getToken when the cache is missing or empty; the fallback result is not
	 * written back to the cache.
	 */
	private static String getRegistrationToken(Context ctx)
	{
		Context mContext = ctx;
		SharedPreferences prefs = mContext.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);

		String regId = prefs.getString("regId", null);
		FirebaseInstanceId fireInstance = FirebaseInstanceId.getInstance();

		if (regId == null || regId.equalsIgnoreCase(""))
		{
			regId = fireInstance.getToken();
		}

		return regId;
	}

	/**
	 * Starts a background lookup of the advertising id and returns at once with the field's
	 * current value. The returned id therefore comes from a lookup that finished before this call
	 * returned, and the first call returns the initial empty string. The task stores "" when the
	 * client gives no info or an empty id, and keeps the previous value if the lookup throws.
	 */
	public static String getAdId(Context ctx)
	{
		final Context context = ctx;

		AsyncTask.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
					if (adInfo != null)
					{
						if (adInfo.getId() == null || adInfo.getId().equals(""))
						{
							advertisingId = "";
						}
						else
						{
							advertisingId = adInfo.getId();
						}
					}
					else
					{
						advertisingId = "";
					}

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		return advertisingId;
	}
}
