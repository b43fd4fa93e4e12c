/*
 * Holds the constants the package shares: SharedPreferences file names and keys, relative endpoint
 * paths, notification and carousel keys, intent extra and request parameter names, date patterns
 * and integer event-type codes. It has no state or behaviour. Registration, SmtPreference and
 * StateListener read these values, so changing a key here changes which stored data or incoming
 * extras they find. Several of the same strings also appear as literals inside Registration, and
 * those literals do not follow edits made here.
 */
package in.netcore.smartechfcm;

public class Prefs {

    /**
     * Preferences constants
     **/
    public static final String PREFS_MY_PREF = "MyPref";
    /**
     * Name of the main preferences file. SmtPreference, StateListener and Registration open it in
     * private mode, and Registration.postData also opens it by the literal name.
     */
    public static final String PREFS_FILE = "NetcorePrefsFile";
    /**
     * Same string as NC_PROFILE, so the stored profile and the profile extra share one name.
     */
    public static final String PREFS_PROFILE = "profileDetails";
    public static final String PREFS_FIRST_RUN = "firstrun";
    /**
     * Paired with PREFS_REG_CLASS. StateListener reads both with an empty default and returns
     * before doing anything when either one is empty.
     */
    public static final String PREFS_REG_PACKAGE = "registeredapppkg";
    public static final String PREFS_REG_CLASS = "registeredappclass";
    public static final String PREFS_IDENTITY = "identity";
    public static final String PREFS_PAYLOAD = "payload";
    public static final String PREFS_PREFERENCES = "preferences";
    public static final String PREFS_USER_AGENT = "userAgent";
    public static final String PREFS_ICON_ID = "icon_id";
    public static final String PREFS_APP_ID = "applicationId";
    public static final String PREFS_DEEP_LINK = "deeplink";
    public static final String PREFS_LAT = "user_latitude";
    public static final String PREFS_LONG = "user_longitude";
    public static final String PREFS_EVENT_ID = "eventid";
    /**
     * Same string as NC_TR_ID.
     */
    public static final String PREFS_TR_ID = "trid";
    public static final String PREFS_APPLICATION_ID = "app_id";
    /**
     * Differs from NC_PUSH_ID only in the case of one letter. Keys are case-sensitive, so "pushId"
     * and "pushid" are two different entries.
     */
    public static final String PREFS_PUSH_ID = "pushId";
    public static final String PREFS_SESSION_ID = "sessionid";
    public static final String PREFS_TX_ID = "tx";
    public static final String PREFS_FLAG = "flag";
    /**
     * Registration writes this key as a literal after a register call: 0 when the server's
     * panelStatus is 1, and 1 for any other value.
     */
    public static final String PREFS_EXPIRED_FLAG = "expiredFlag";
    public static final String PREFS_SENDER_ID = "sender_id";
    public static final String PREFS_USER_OPTOUT = "userOptout";
    public static final String PREFS_ATTRIBUTION_PARAMS = "attributionParams";
    public static final String PREFS_ATTRIBUTION_SESSION = "attributionSession";


    /**
     * Keys behind SmtPreference's push-amplifier getters and setters: the timings string,
     * frequency, enabled flag, job index and last fetch timestamp.
     */
    public static final String PREFS_PUSH_AMP_TIMINGS = "paTimings";
    public static final String PREFS_PUSH_AMP_FREQUENCY = "paFrequency";
    public static final String PREFS_PUSH_AMP_ENABLED = "paEnabled";
    public static final String PREFS_PUSH_AMP_JOB_INDEX = "paIndex";
    public static final String PREFS_PUSH_AMP_LTS = "paLts";

    public static final String PREFS_APP_VERSION = "appVersion";
    public static final String PREFS_OS_VERSION = "osVersion";
    public static final String PREFS_SDK_VERSION = "sdkVersion";
    /**
     * Registration looks for a stored push token in this file under this key (using literals)
     * before asking FirebaseInstanceId.
     */
    public static final String PREFS_FB_PREF = "ah_firebase";
    public static final String PREFS_FB_REG_ID = "regId";

    /**
     * Server URL constants
     **/
    public static final String SERVER_URL = "https://pn.pushservice.example/";
    /**
     * Relative paths. Registration.postData resolves each one against the base URL in the
     * push_server_url string resource, using java.net.URL resolution: a base ending in "/v1/"
     * gives "/v1/pn_register", while a base ending in "/v1" replaces "v1".
     */
    public final static String REGISTER_URL = "pn_register";
    public final static String DEREGISTER_URL = "pn_deregister";
    public final static String LOGIN_URL = "pn_login";
    public final static String LOGOUT_URL = "pn_logout";
    public final static String DELIVERY_URL = "pn_deliver";
    public final static String APP_EVENT_TRACKING_URL = "app_activity";
    public final static String OPENED_URL = "pn_open";
    public final static String REPLIED_URL = "pn_reply";
    public final static String PROFILE_PUSH = "profilePush";
    public static final String NOTIFICATION_STATE_ACTION = "in.netcore.smartechfcm.NOTIFICATION_LISTENER";


    public final static String NC_ACTION_NAME = "actionName";


    /**
     * Notification action buttons and carousel
     **/
    public final static String NC_ACTION_BUTTONS = "actionButton";
    public final static String NC_LINK_TRACK = "apnClickLink";
    public final static String NC_CAROUSEL = "carousel";
    public final static String NC_CAROUSEL_TITLE = "imgTitle";
    public final static String NC_CAROUSEL_MSG = "imgMsg";
    public final static String NC_CAROUSEL_IMG = "imgUrl";
    public final static String NC_CAROUSEL_DEEP_LINK = "imgDeeplink";
    public final static String NC_CAROUSEL_SET_UP_KEY = "in.netcore.smartechfcm.CAROUSEL_SET_UP_KEY";
    public final static String NC_CAROUSEL_TYPE_IMG = "IMAGE";
    public final static String NC_CAROUSEL_SMALL_ICON = "smallIconCarousel";
    public final static String NC_CAROUSEL_LARGE_ICON = "largeIconCarousel";
    public final static String NC_CAROUSEL_PLACE_HOLDER_ICON = "placeHolderIconCarousel";
    public final static String NC_CAROUSEL_ITEM_CLICKED_KEY = "carouselItemClicked";
    public final static String NC_CAROUSEL_IMAGE_BEGENNING = "carouselImage";


    /**
     * Notification open status
     **/
    public final static String NC_PANEL_STATUS = "panelStatus";


    /**
     * Notification channel details
     **/
    public static final String NC_CHANNEL_DESCRIPTION = "pushSdkNotification";
    public static final String NC_CHANNEL_NAME = "SdkNotification";
    public static final String NC_CHANNEL_ID = "smartechFcmNotification";


    /**
     * Kept apart from the event codes below, but its value 21 clashes with none of them.
     */
    public static final int APP_LAUNCH = 21;
    public static final String NC_UNINSTALL = "NC_UNINSTALL";

    /**
     * Notification constants
     **/

    public final static String NC_ACTION_DEEPLINK = "actionDeeplink";
    public final static String NC_CONNECTION_FAILURE = "failure";
    /**
     * StateListener compares the tracking id with this value and does not report an open for such
     * pushes.
     */
    public final static String NC_TEST_PUSH = "smartech_test_pn";


    /**
     * Notification data
     **/

    public final static String NC_MSG_TEXT = "msgtext";
    public final static String NC_SOUND = "sound";
    public final static String NC_IMAGE = "image";
    public final static String NC_REPLIED = "actionReply";


    /**
     * Date-Time constants
     **/
    public final static String NC_TS_FORMAT = "yyMMddHHmmss";
    public final static String NC_DATE_FORMAT = "yyMMdd";
    /**
     * Day first, four-digit year, 24-hour clock.
     */
    public final static String NC_JSON_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

    /**
     * Network parameters
     **/
    public final static String NC_DATA = "data";
    public final static String NC_TR_ID = "trid";
    public final static String NC_TITLE = "title";
    public final static String NC_DEEP_LINK = "deeplink";
    public final static String NC_ACTION = "action";
    public final static String NC_IDENTITY = "identity";
    /**
     * StateListener reads an int under this key and uses it as the id of the notification to
     * cancel.
     */
    public final static String NC_PUSH_ID = "pushid";
    public final static String NC_MESSAGE = "message";
    public final static String NC_APP_NAME = "appname";
    public final static String NC_APP_ID = "appid";
    public final static String NC_TOKEN = "token";
    public final static String NC_OLD_TOKEN = "oldToken";
    public final static String NC_APP_VERSION = "appversion";
    public final static String NC_PROFILE = "profileDetails";
    public final static String NC_OS_TYPE = "ostype";
    public final static String NC_MAKE = "make";
    public final static String NC_MODEL = "model";
    public final static String NC_OS_VERSION = "osversion";
    public final static String NC_SDK_VERSION = "sdkversion";
    public final static String NC_LAT = "lat";
    public final static String NC_LONG = "lng";
    public final static String NC_AD_ID = "adid";
    public final static String NC_EVENT_ID = "eventid";
    public final static String NC_SESSION_ID = "sessionid";
    public final static String NC_TX_ID = "tx";
    public final static String NC_CTS = "cts";
    public final static String NC_PAYLOAD = "payload";

    /**
     * Static identifiers for event type
     */
    public static final int PAGE_BROWSE = 1;
    public static final int ADD_TO_CART = 2;
    public static final int CHECKOUT = 3;
    public static final int CART_EXPIRY = 4;
    public static final int REMOVE_FROM_CART = 5;
    public static final int APP_EXIT = 6;
    public static final int FIRST_LAUNCH = 20;
    public static final int SIGNUP_REGISTER = 25;
    public static final int LOGIN = 22;
    public static final int LOGOUT = 23;
    public static final int PUSH_DELIVERED = 12;
    public static final int PUSH_NOTIF_OPEN = 13;
    public static final int APP_UNINSTALL = 24;
    public static final int OPEN_INAPP_ENGAGE = 41;
    public static final int CLICK_INAPP_ENGAGE = 42;
    public static final int CLOSE_INAPP_ENGAGE = 43;
    public static final int CAROUSEL_LEFT_ARROW_CLICKED = 44;
    public static final int CAROUSEL_RIGHT_ARROW_CLICKED = 45;
    public static final int CAROUSEL_LEFT_ITEM_CLICKED = 46;
    public static final int CAROUSEL_RIGHT_ITEM_CLICKED = 47;
    public static final int CAROUSEL_OTHER_REGION_CLICKED = 48;
    public static final int UPDATE_EVENT = 26;



    /**
     * Params for tracking attribution
     */

    public static final String NC_ATTRIBUTION_ID = "__stm_id";
    public static final String NC_ATTRIBUTION_SOURCE = "__stm_source";
    public static final String NC_ATTRIBUTION_MEDIUM = "__stm_medium";
    public static final String NC_ATTRIBUTION_CI = "atci";
    public static final String NC_ATTRIBUTION_CS = "atcs";
    public static final String NC_ATTRIBUTION_CM = "atcm";
    public static final String NC_ATTRIBUTION_STA = "__sta";



    /**
     * NC_IS_AMPLIFIED is also the int extra that Registration.sendDelivery reads, defaulting to 0.
     */
    public static final String NC_PUSH_AMPLIFIER_ENABLED = "pa_enable";
    public static final String NC_PUSH_AMPLIFIER_FREQUENCY = "pa_freq";
    public static final String NC_PUSH_AMPLIFIER_NOTIFICATIONS = "notifications";
    public static final String NC_IS_AMPLIFIED = "isAmplified";

}
