/*
 * Shows push notifications built from JSON payloads and runs the polling schedule that fetches
 * more of them. A payload goes through handleDataMessage, which drops it if the user opted out or
 * its trid is already stored in DbAdapter, then posts either a carousel or a standard notification
 * and records the trid. callPushAmpApi polls through UrlConnector and hands each reply to
 * handleAmplifierApiResponse on a new thread. That method feeds every returned notification back
 * into handleDataMessage, then lets applyAmplifierResponse reschedule the NC_PUSH_AMP job. The
 * schedule state (flag, base frequency, timetable index, timetable JSON, last fetch in seconds)
 * lives in SmtPreference and is written only through saveAmplifierState.
 */
package in.netcore.smartechfcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.gson.Gson;

import in.netcore.smartechfcm.amplifier.PushAmpService;
import in.netcore.smartechfcm.amplifier.ResponseHandler;
import in.netcore.smartechfcm.amplifier.UrlConnector;
import in.netcore.smartechfcm.carousel.Carousel;
import in.netcore.smartechfcm.carousel.CarouselItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    private static final String TAG = Utility.class.getSimpleName();


    /**
     * Shows notication from details got from push
     *
     * @param context Application's {@link Context}.
     * @param data    push data {@link JSONObject}.
     * @return true if success, else false.
     */
    protected static boolean handleDataMessage(Context context, JSONObject data, int type) {

        // Opt-out is checked before any parsing, so an opted-out user gets false even for a
        // well-formed payload, and nothing is stored or reported.
        if (checkUserOptOut(context)) {
            return false;
        }

        try {

            // getJSONObject throws when "data" is missing or not an object, and the outer catch
            // turns that into a false return. The opt* reads below instead default missing keys to
            // empty strings or null arrays.
            JSONObject mData = data.getJSONObject("data");

            String title      = mData.optString("title");
            String message    = mData.optString("message");
            String image      = mData.optString("image");
            String deeplink   = mData.optString("deeplink");
            String trid       = mData.optString("trid");
            JSONArray carousel = mData.optJSONArray("carousel");
            JSONArray actionButton  = mData.optJSONArray("actionButton");

            DbAdapter dbAdapter = new DbAdapter(context);
            /** If the trid sent in this push already exists in the database, then do not show the same notification again. **/
            if (dbAdapter.notificationExists(trid)) {
                // A duplicate counts as handled, so it returns true even though nothing is shown.
                return true;
            } else {

                // The last deeplink and trid are saved before anything is displayed, so they
                // change even if building the notification later fails.
                SharedPreferences.Editor editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
                editor.putString("deeplink", deeplink);
                editor.putString("trid", trid);
                editor.commit();

                // Unlike the other fields, "sound" is required: a payload without it throws here
                // and returns false before anything is shown.
                boolean soundEnable = mData.getBoolean("sound");
                Uri defaultSound    = null;

                /** Hands the notification payload to Notification. **/
                Notification.dispatchData(mData.toString());

                if (soundEnable) {
                    defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }

                // A non-empty carousel array takes priority, and in that case the image and
                // actionButton fields are not used.
                if (carousel != null && carousel.length() > 0){

                    Carousel mCarousel = Carousel.with(context).beginTransaction()
                            .setSmallIcon(NetcoreSDK.getPushIcon(context))
                            .setLargeIcon(NetcoreSDK.getPushIcon(context));

                    mCarousel.setContentTitle(title)
                            .setContentText(message)
                            .setBigContentTitle(title)
                            .setBigContentText(message)
                            .setDeeplink(deeplink);

                    for (int i=0; i < carousel.length(); i++){
                        JSONObject carouselData = carousel.getJSONObject(i);

                        String imgUrl      = carouselData.optString("imgUrl");
                        String imgTitle    = carouselData.optString("imgTitle");
                        String imgMsg      = carouselData.optString("imgMsg");
                        String imgDeeplink = carouselData.optString("imgDeeplink");

                        // Items without their own deeplink fall back to the payload's top-level
                        // deeplink.
                        if (imgDeeplink.equals("")){
                            imgDeeplink = deeplink;
                        }

                        // The item id is its position in the array, so the first item gets "0".
                        CarouselItem carouselItem = new CarouselItem(String.valueOf(i), imgTitle, imgMsg, imgUrl, imgDeeplink);
                        carouselItem.setType("IMAGE");

                        mCarousel.addCarouselItem(carouselItem);
                    }

                    mCarousel.buildCarousel(trid);

                } else {

                    Bundle notificationBundle = new Bundle();
                    notificationBundle.putString("deeplink", deeplink);
                    notificationBundle.putString("trid", trid);

                    Intent notificationIntent = new Intent(context, StateListener.class);
                    notificationIntent.setAction("in.netcore.smartechfcm.NOTIFICATION_LISTENER");
                    notificationIntent.addFlags(Intent.FLAG_DEBUG_LOG_RESOLUTION);
                    notificationIntent.putExtras(notificationBundle);

                    // The request code comes from the truncated current time, so each notification
                    // gets a distinct PendingIntent. With an equal request code and intent,
                    // FLAG_UPDATE_CURRENT would overwrite the extras (deeplink, trid) of an
                    // earlier notification's pending intent.
                    PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Bitmap bitmap = null;
                    // The image is downloaded synchronously on the calling thread. Any failure is
                    // caught and leaves bitmap null, so the notification keeps the plain
                    // BigTextStyle set below.
                    try {
                        URL url = null;
                        if (!image.equalsIgnoreCase("")) {
                            url = new URL(image);
                            InputStream in = (InputStream) url.getContent();
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The notification id is random and positive. It is also passed as "pushid" to
                    // each action, so the listener can refer to this notification.
                    int randomNumber = (int) (Math.random() * Integer.MAX_VALUE) + 1;

                    NotificationManager notificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // From Android O a notification must name a channel. Creating a channel that
                    // already exists with the same values does nothing, so calling this for every
                    // push is harmless.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel mChannel = null;
                        mChannel = new NotificationChannel("smartechFcmNotification", "SdkNotification",
                                NotificationManager.IMPORTANCE_DEFAULT);
                        mChannel.setDescription("smartechSdkNotification");
                        notificationManager.createNotificationChannel(mChannel);
                    }

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "smartechFcmNotification")
                            .setSmallIcon(NetcoreSDK.getPushIcon(context))
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(defaultSound)
                            .setContentIntent(notificationPendingIntent)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

                    // The picture is scaled to four fifths of the screen width by half of it. For
                    // a 1080-pixel-wide screen that is 864 by 540.
                    if (!image.equalsIgnoreCase("") && bitmap != null) {
                        int targetWidth = context.getResources().getDisplayMetrics().widthPixels;
                        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().setSummaryText(message).bigPicture(Bitmap.createScaledBitmap(bitmap, targetWidth - (targetWidth / 5), targetWidth / 2, true)));
                    }

                    if (actionButton != null && actionButton.length() > 0) {
                        for (int i = 0; i<actionButton.length(); i++) {
                            JSONObject actionButtonData = actionButton.getJSONObject(i);

                            String actionName = actionButtonData.optString("actionName");
                            String actionDeeplink  = actionButtonData.optString("actionDeeplink");

                            // As with the content intent, a distinct request code per button keeps
                            // each action's extras from replacing another's.
                            int actionRid = (int) System.nanoTime();

                            Bundle bundle = new Bundle();
                            bundle.putString("action", actionName);
                            bundle.putString("trid", trid);
                            bundle.putString("deeplink", actionDeeplink);
                            bundle.putInt("pushid", randomNumber);

                            Intent intent = new Intent(context, StateListener.class);
                            intent.setAction("in.netcore.smartechfcm.NOTIFICATION_LISTENER");
                            intent.addFlags(Intent.FLAG_DEBUG_LOG_RESOLUTION);
                            intent.putExtras(bundle);

                            PendingIntent actionPendingIntent = PendingIntent.getBroadcast(context, actionRid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // Icon 0 means the button shows no icon.
                            notificationBuilder.addAction(0, actionName, actionPendingIntent);
                        }
                    }

                    notificationManager.notify(randomNumber, notificationBuilder.build());

                    SharedPreferences preferences = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
                    String identity = preferences.getString("identity", "");
                }

                // The test trid is neither reported as delivered nor stored, so the same test push
                // can be shown again.
                if (!trid.equals("smartech_test_pn")){
                    NetcoreSDK.onDelivered(context, trid, type);
                    dbAdapter.insertNotification(trid, data);
                }
            }

            return true;

        } catch (JSONException e) {

            return false;
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Handles one poll reply. An empty reply or "failure" returns at once without touching the
     * schedule. An unparsable reply is only logged, so the existing job and stored state stay as
     * they were.
     */
    public static void handleAmplifierApiResponse(Context context, String apiResponse, SmtPreference pref, boolean forced) {

        if (apiResponse == null || apiResponse.trim().isEmpty() || apiResponse.equals("failure")) {
            /** If response from server is invalid, then return. **/
            return;
        }

        try {
            /** Converts the string response to JSON object. **/
            JSONObject response = new JSONObject(apiResponse);
            // A missing pa_enable or pa_freq defaults to 0, which applyAmplifierResponse treats as
            // disabled.
            int pa_enable = response.optInt("pa_enable", 0);
            int pa_freq = response.optInt("pa_freq", 0);

            JSONArray notifications = response.optJSONArray("notifications");
            for (int i=0; notifications != null && i < notifications.length(); i++) {

                // Each entry is wrapped under "data" to match the shape handleDataMessage reads. A
                // non-object entry yields null, leaves "data" absent, and so just gives a false
                // return while the loop continues.
                JSONObject data = notifications.optJSONObject(i);
                JSONObject pushAmpData = new JSONObject();
                pushAmpData.put("data", data);

                // Type 1 is passed on to onDelivered for these polled notifications, and the
                // boolean result is ignored.
                handleDataMessage(context, pushAmpData, 1);
            }

            /**
             * Apply the amplifier state changes based on response parameters.
             */
            applyAmplifierResponse(context, pref, pa_enable, pa_freq, forced);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static long getCurrentTime() {
        /**
         * Returns the current system time in millis.
         */
        return System.currentTimeMillis();
    }

    /**
     * Returns 0 when no flag was ever stored. callPushAmpApi treats 1 as expired.
     */
    public static int checkExpiredFlag(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("NetcorePrefsFile", Context.MODE_PRIVATE);
        return preferences.getInt("expiredFlag", 0);
    }

    public static boolean checkUserOptOut(Context context) {

        SmtPreference preference = new SmtPreference(context);
        return preference.getUserOptOut();
    }

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * The expired and opted-out checks come first and clear the whole schedule, so no job remains
     * to poll again. The reply is processed on a new thread because handleDataMessage may download
     * images and write to the database.
     */
    public static void callPushAmpApi(final Context context, final boolean isForced) {

        final SmtPreference preference = new SmtPreference(context);
        if (Utility.checkExpiredFlag(context) == 1 || preference.getUserOptOut()) {

            Utility.cancelAmplifierJob(context);
            // This resets the flag, frequency and index to 0 and the timetable to empty, and sets
            // the last fetch time to now.
            Utility.saveAmplifierState(preference, 0, 0, 0, "", Utility.getCurrentTime());
            return;
        }

        if (Utility.isNetworkAvailable(context)) {
            String applicationId = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("applicationId", "");
            // The last fetch time passed here is the one saveAmplifierState stored in seconds.
            final UrlConnector urlConnector = new UrlConnector(context, applicationId, Identity.getInstance().getPushId(context), preference.getLastFetchTS(), new ResponseHandler() {
                @Override
                public void onResponse(final String response) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            Utility.handleAmplifierApiResponse(context, response, preference, isForced);
                        }
                    }).start();
                }
            });

            urlConnector.execute();

        } else {

            /** If network is not available, cancel existing alarm and schedule it for next portion in time table. **/
            Utility.cancelAmplifierJob(context);
            // Offline, the next timetable step is scheduled without a fetch. If no timetable is
            // stored, nothing is scheduled and the job stays cancelled.
            Utility.scheduleNextTiming(context, preference);
        }
    }

    /**
     * interval is in minutes and the trigger window is in seconds. For example, 60 gives a run
     * between 3600 and 4500 seconds from now. The fixed tag, together with setReplaceCurrent,
     * means a new schedule replaces the pending one.
     */
    private static void scheduleAmplifierJob(Context context, int interval) {

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        Job myJob = dispatcher.newJobBuilder()
                .setService(PushAmpService.class)
                .setTag("NC_PUSH_AMP")
                .setLifetime(Lifetime.FOREVER)
                .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
                .setReplaceCurrent(true)
                .setTrigger(Trigger.executionWindow(interval * 60, (interval + 15) * 60))
                .build();
        dispatcher.schedule(myJob);
    }

    private static void cancelAmplifierJob(Context context) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        // Cancels only the NC_PUSH_AMP job.
        dispatcher.cancel("NC_PUSH_AMP");
    }

    private static void saveAmplifierState(SmtPreference preference, int status, int interval, int index, String timetable, long lastFetchTs) {

        preference.setAmplifierFlag(status);
        preference.setAmplifierFrequency(interval);
        preference.setIndex(index);
        // Milliseconds are stored as whole seconds.
        preference.setLastFetchTS(lastFetchTs / 1000);
        preference.setTimings(timetable);
    }

    /**
     * Builds the day's timetable in minutes: each step is double the last, and steps are added
     * while the running total stays under 24 hours. For 60 the cumulative times are 1, 3, 7 and 15
     * hours, and the next (31) exceeds a day, giving [60,120,240,480]. For 30 the result is
     * [30,60,120,240,480]. A frequency of 0 or less gives "[]".
     */
    private static String getTimings(int frequency) {

        long ts = getCurrentTime();
        long dayEnd = ts + 86400000L;
        List<Integer> timingIntervals = new ArrayList<>();

        /** Each step doubles the previous one until the steps pass one day from now. **/
        for (int multiple=1; frequency > 0 && ts + (multiple * (frequency * 60L * 1000L)) < dayEnd; multiple = multiple<<1) {

            timingIntervals.add(frequency * multiple);
            // The millisecond product is computed in long, so it cannot overflow even though
            // frequency * multiple is an int.
            ts = ts + (multiple * (frequency * 60L * 1000L));
        }

        return new Gson().toJson(timingIntervals);
    }

    /**
     * Advances cyclically. With size 4, index 1 gives 2 and index 3 wraps to 0. A negative index
     * also restarts at 0.
     */
    private static int getNextIndex(int listSize, int index) {

        return (index < 0 || index >= listSize - 1) ? 0 : index + 1;
    }

    /**
     * Moves to the next timetable entry and schedules it while keeping the stored flag and base
     * frequency. An empty stored string, an empty array or a non-positive entry schedules nothing.
     */
    private static void scheduleNextTiming(Context context, SmtPreference preference) {

        String timings = preference.getTimings();
        if (!timings.trim().isEmpty()) {
            Integer[] timingArray = new Gson().fromJson(timings, Integer[].class);
            if (timingArray == null || timingArray.length == 0) {
                return;
            }
            List<Integer> timingList = Arrays.asList(timingArray);
            int nextIndex = getNextIndex(timingList.size(), preference.getIndex());
            Integer nextInterval = timingList.get(nextIndex);
            if (nextInterval == null || nextInterval <= 0) {
                return;
            }
            int interval = nextInterval;

            // The index is saved before scheduling, so the following call continues from this
            // step. The last fetch time is set to now even when no fetch took place.
            saveAmplifierState(preference, preference.getAmplifierFlag(), preference.getAmplifierFrequency(), nextIndex, timings, getCurrentTime());
            scheduleAmplifierJob(context, interval);
        }
    }

    /**
     * The job is always cancelled first, so each branch either schedules exactly one new job or
     * leaves none.
     */
    private static void applyAmplifierResponse(Context context, SmtPreference preference, int status, int interval, boolean isForced) {

        cancelAmplifierJob(context);

        if (status == 0 || interval <= 0) {
            /** If amplifier is disabled or has no positive interval, cancel existing alarm and do not schedule next alarm. **/
            saveAmplifierState(preference, 0, 0, 0, "", getCurrentTime());
        } else if (interval != preference.getAmplifierFrequency()) {
            /** If new interval is different, take this interval-time as new base-time. **/
            saveAmplifierState(preference, status, interval, 0, getTimings(interval), getCurrentTime());
            // The index is reset to 0 with a fresh timetable. For example, moving from 60 to 30
            // stores [30,60,120,240,480] and schedules the 30-minute run first.
            scheduleAmplifierJob(context, interval);
        } else if (isForced) {
            /** If it is forced api-call from app, then retain the same timetable. **/
            saveAmplifierState(preference, status, interval, 0, preference.getTimings(), getCurrentTime());
            // A forced call restarts the stored timetable from index 0 at the base interval,
            // rather than at the timetable's next step.
            scheduleAmplifierJob(context, interval);
        } else {
            /** Same interval and not forced: schedule the next portion in the time table. **/
            Utility.scheduleNextTiming(context, preference);
        }
    }
}
