/*
 * Robolectric tests of push handling. A data message is delivered by starting the one service the
 * manifest registers for the Firebase messaging action. A message queued on the stub server is
 * pulled by starting the job dispatcher's execute service with the amplifier tag. Each test waits
 * for one posted notification in the shadow NotificationManager and checks its title, text or
 * actions. Then it fires the notification's PendingIntent and follows the resulting VIEW intent
 * into MainActivity to see which screen opens.
 */
package com.evneria.india.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push notifications: a message or an amplifier poll shows a notification; its tap opens the link. */
public class PushTest extends AppTest {

    /**
     * Shared model link; ModelActivity is expected to receive its last path segment, zentra-aura,
     * as the model path.
     */
    private static final String MODEL_LINK = "https://www.site.example/newcars/model/zentra-aura";

    /**
     * Both fields are set in setUp before each test and read by every helper.
     */
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The title also starts the body text, so a title of "Zentra Aura" yields the body "Zentra
     * Aura: see the new price."; sound is switched off.
     */
    private static JSONObject push(String trid, String title, String link) throws JSONException {
        return new JSONObject().put("trid", trid).put("title", title).put("message", title + ": see the new price.")
                .put("deeplink", link).put("sound", false);
    }

    /**
     * Starts the service that the manifest registers for messages, with one data message (and any further
     * key-value pairs), as the system does.
     */
    private void deliver(JSONObject push, String... pairs) throws Exception {
        // Restricting the intent to the app's package keeps resolution to its own manifest.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        // Exactly one service must handle the action, otherwise there would be no single service
        // to start.
        assertEquals(1, services.size());
        event.putExtra("from", "push-service");
        // The whole payload travels as one JSON string under the data key, beside a sender under
        // from.
        event.putExtra("data", push.toString());
        // Extra arguments are read as key, value pairs; with an odd count the last key has no
        // value and is skipped, because i + 1 must stay below the length.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            event.putExtra(pairs[i], pairs[i + 1]);
        }
        // The class is loaded by the resolved name, so the test starts whatever the manifest
        // declares; asSubclass fails at once if it is not a Service.
        Class<? extends Service> service = Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
        // create followed by startCommand runs the service as a started service would run, with
        // flags 0 and start id 1.
        Robolectric.buildService(service, event).create().startCommand(0, 1);
    }

    private Notification awaitNotification() {
        // The condition asks for exactly one notification, so a second post of the same message
        // would not satisfy it.
        idleUntil("a notification", () -> shadowOf(notifications).getAllNotifications().size() == 1);
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /** The app screen that a tap sends the user to: the started view intent, opened by the activity it resolves to. */
    private Intent openTappedLink(String link) {
        // peek leaves the intent queued, so getNextStartedActivity below can take it.
        idleUntil("the tapped link", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        // The VIEW intent must resolve through the manifest's intent filters to MainActivity, not
        // to a browser or another screen.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        // Building and setting up MainActivity with that intent runs its link handling, which
        // queues the target screen as a started activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        Intent screen = shadowOf(main).getNextStartedActivity();
        // Past the location permission request that the home screen makes.
        while (screen != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(screen.getAction())) {
            screen = shadowOf(main).getNextStartedActivity();
        }
        return screen;
    }

    @Test
    public void dataMessageShowsANotificationWhoseTapOpensTheLinkedModel() throws Exception {
        deliver(push("tr-101", "Zentra Aura", MODEL_LINK));

        Notification shown = awaitNotification();
        assertEquals("Zentra Aura", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Zentra Aura: see the new price.", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // send() fires the content PendingIntent as a tap on the notification would.
        shown.contentIntent.send();
        Intent screen = openTappedLink(MODEL_LINK);
        assertEquals(ModelActivity.class.getName(), screen.getComponent().getClassName());
        // The model path handed on is the link's last path segment.
        assertEquals("zentra-aura", screen.getStringExtra(ModelActivity.MODEL_PATH_KEY));
    }

    @Test
    public void dataMessageWithAnotherTextValueStillShowsItsNotification() throws Exception {
        // An extra top-level value besides data, here a campaign text, must not stop the
        // notification from being posted.
        deliver(push("tr-104", "Zentra Aura", MODEL_LINK), "campaign", "Festive offers, this week");

        Notification shown = awaitNotification();
        assertEquals("Zentra Aura", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    @Test
    public void carouselOffersOneActionPerImageEachOpeningItsOwnLink() throws Exception {
        String strideLink = "https://www.site.example/newcars/model/zentra-stride";
        // The first item has no imgDeeplink and the second has its own link, so a tap on the
        // second action must open that link rather than the message's.
        JSONArray items = new JSONArray()
                .put(new JSONObject().put("imgTitle", "Aura").put("imgMsg", "Hatchback").put("imgUrl", ""))
                .put(new JSONObject().put("imgTitle", "Stride").put("imgMsg", "Sedan").put("imgUrl", "")
                        .put("imgDeeplink", strideLink));
        deliver(push("tr-102", "Zentra cars", MODEL_LINK).put("carousel", items));

        Notification shown = awaitNotification();
        // One action per carousel item, titled by imgTitle in array order.
        assertEquals(2, shown.actions.length);
        assertEquals("Aura", String.valueOf(shown.actions[0].title));
        assertEquals("Stride", String.valueOf(shown.actions[1].title));

        shown.actions[1].actionIntent.send();
        Intent screen = openTappedLink(strideLink);
        assertEquals("zentra-stride", screen.getStringExtra(ModelActivity.MODEL_PATH_KEY));
        // A tap on an action also takes the notification away.
        idleUntil("the notification gone", () -> shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void amplifierPollShowsTheNotificationsWaitingAtThePushServer() throws Exception {
        JSONObject waiting = push("tr-103", "Kovalt Ridge", "https://www.site.example/newcars/model/kovalt-ridge");
        server.queuePushAmpNotification(com.google.gson.JsonParser.parseString(waiting.toString()).getAsJsonObject());
        // Earlier getnotifications requests are counted first, so the check below needs exactly
        // one more poll from this job.
        int polls = server.getPushRequests("getnotifications").size();

        // The job dispatcher starts the amplifier job's service when its window opens.
        Intent job = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(job, 0);
        assertEquals(1, services.size());
        // The tag extra selects which job the service runs; setClassName addresses the resolved
        // service directly.
        job.setClassName(app, services.get(0).serviceInfo.name).putExtra("tag", "NC_PUSH_AMP");
        Class<? extends Service> service = Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
        Robolectric.buildService(service, job).create().startCommand(0, 1);

        Notification shown = awaitNotification();
        assertEquals("Kovalt Ridge", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        List<JsonObject> asked = server.getPushRequests("getnotifications");
        assertEquals(polls + 1, asked.size());
        // The latest poll must carry the app id from resources and a non-empty guid.
        JsonObject poll = asked.get(asked.size() - 1);
        assertEquals(app.getString(R.string.netcore_app_id), poll.get("appid").getAsString());
        assertFalse(poll.get("guid").getAsString().isEmpty());
    }
}
