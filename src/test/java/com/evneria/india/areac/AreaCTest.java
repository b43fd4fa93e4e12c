package com.evneria.india.areac;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.fragment.DrawerFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of the compare, news, videos, dealers and offers jobs share: starting the app's
 * main screen (plainly or from a link), picking a drawer row and following the screen the app
 * opened.
 */
public abstract class AreaCTest extends AppTest {

    /**
     * Runs what the last taps left queued. ButterKnife's click debouncing re-enables clicks from a
     * posted task, and its flag is shared by the following tests in this JVM.
     */
    @After
    public void runQueuedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the app the way a link on the site does. */
    protected static MainActivity startMainFromLink(String path) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://evneria.com/" + path));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, link).setup().get();
    }

    /** Taps the drawer row at this position and waits for the screen it opens. */
    protected static void openDrawerItem(MainActivity main, int position) {
        DrawerFragment drawer = (DrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        ExpandableListView rows = drawer.drawerListView;
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The activity the app started last, brought up from the intent it was started with. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        return followController(screen).get();
    }

    protected static <T extends Activity> ActivityController<T> followController(Class<T> screen) {
        // other screens (a browser, the dialer...) the app opened meanwhile are passed over
        List<String> seen = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, next).setup();
            }
            seen.add(String.valueOf(next));
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened; opened: " + seen);
    }
}
