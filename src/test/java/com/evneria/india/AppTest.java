package com.evneria.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evneria.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's Robolectric tests: starts the stub backend once, on the port that the app's own
 * settings (R.string.cars_api_url) name, and waits for answers that come back through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void startStubServer() throws IOException {
        if (server == null) {
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.cars_api_url)).getPort();
            server = StubServer.start(port);
        }
        server.clearLeads();
    }

    /**
     * The host's part of the start, as Android 7+ does it: the connectivity broadcast reaches no
     * receiver that only the manifest declares (Robolectric registers those before the app starts, so
     * the manifest's one comes first), and the sticky one reaches each receiver as it registers (App
     * does so), which Robolectric doesn't do by itself.
     */
    @Before
    public void reportConnectivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        app.unregisterReceiver(shadowOf(app).getReceiversForIntent(connectivity).get(0));
        app.sendStickyBroadcast(connectivity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the requests that the test left running answer while its app still runs, and gives the
     * next test a new default EventBus, as a new process would: this test's activities stay
     * subscribed to the old one.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        idleUntil("the app's requests", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
    }

    /** The next screen the app opened, skipping intents that name no screen (a chooser's). */
    protected static Intent nextStarted(Class<? extends Activity> screen) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no screen was opened", next);
        } while (next.getComponent() == null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The row view at this adapter position, laying the list out first when needed. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from OkHttp's threads). */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Types the text into the screen's search field and presses search. The field sends a SEARCH
     * intent to the screen that the manifest declares searchable; being singleTop, the running
     * screen gets it through onNewIntent. Robolectric's SearchManager answers no searchable info, so
     * it is read from the manifest here as the platform reads it.
     */
    protected static void submitSearch(Activity screen, String text) throws PackageManager.NameNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo info = app.getPackageManager().getActivityInfo(screen.getComponentName(), PackageManager.GET_META_DATA);
        SearchView field = searchView(screen.getWindow().getDecorView());
        assertNotNull("no search field on " + screen.getClass().getSimpleName(), field);
        field.setSearchableInfo(ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ClassParameter.from(Context.class, app), ClassParameter.from(ActivityInfo.class, info),
                ClassParameter.from(int.class, 0)));
        field.setQuery(text, true);
        Intent search;
        do {
            search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("pressing search sent nothing", search);
        } while (!Intent.ACTION_SEARCH.equals(search.getAction()));
        assertEquals(screen.getComponentName(), search.getComponent());
        assertEquals("a new screen would take the search", ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, search);
    }

    private static SearchView searchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = searchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
