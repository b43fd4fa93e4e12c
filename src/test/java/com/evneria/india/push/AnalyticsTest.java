/*
 * Checks that opening the contact-us screen from the navigation drawer reports a screen view both
 * to the app's default Analytics tracker and as an AppsFlyer event. Before each test, the
 * analytics manager's cached static instance is cleared by reflection. The AppsFlyer check looks
 * only at events tracked after the test began, so events recorded earlier are skipped.
 */
package com.evneria.india.push;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.fragment.DrawerFragment;
import com.evneria.india.util.AnalyticsManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Screens report their views to Google Analytics (the app's default tracker) and to AppsFlyer. */
public class AnalyticsTest extends AppTest {

    @Before
    public void freshAnalyticsManager() throws Exception {
        // Each test runs a new App as a new process would; the manager made in an earlier test
        // would still hold that App's tracker.
        Field instance = AnalyticsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static.
        instance.set(null, null);
    }

    @Test
    public void screenViewOfAScreenReachesTheTrackers() {
        // Count of events already tracked; only the ones after it are searched below.
        int flyerEvents = AppsFlyerLib.getTrackedEvents().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView drawer = main.findViewById(R.id.left_drawer);
        shadowOf(drawer).performItemClick(DrawerFragment.MENU_ID_CONTACT_US);
        // Advances the main looper by MainActivity.DELAY_MILLIS so work posted with that delay
        // after the drawer click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DELAY_MILLIS));

        App app = (App) RuntimeEnvironment.getApplication();
        idleUntil("the contact us screen view", () -> {
            for (Map<String, String> hit : app.getDefaultTracker().getSentHits()) {
                // In Analytics hit parameters, &t is the hit type and &cd the screen name.
                if ("screenview".equals(hit.get("&t")) && "Contact Us".equals(hit.get("&cd"))) {
                    return true;
                }
            }
            return false;
        });
        List<AppsFlyerLib.Event> events = AppsFlyerLib.getTrackedEvents();
        boolean flyerScreen = false;
        for (AppsFlyerLib.Event e : events.subList(flyerEvents, events.size())) {
            // The |= keeps the flag true once any later event is a Screen event naming Contact Us.
            flyerScreen |= e.name.equals("Screen") && "Contact Us".equals(e.values.get("Open Screen"));
        }
        assertTrue(flyerScreen);
    }
}
