package com.evneria.india;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command ({@code mvn -q -B test -Dtest=StartApp}): starts the stub server, runs
 * the app under Robolectric from the launcher activity that the manifest names (after the sticky
 * connectivity broadcast that Android hands the app's receiver, see AppTest), lets the splash's delay pass, follows the screens it opens, prints what the screen shows and saves screenshots
 * under target/ (start-screen.png, start-drawer.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    /**
     * When other tests of this JVM run first, their stub server (in another Robolectric sandbox)
     * already serves the port.
     */
    @Before
    @Override
    public void startStubServer() throws IOException {
        try {
            super.startStubServer();
        } catch (BindException alreadyServed) {
            // served by the other sandbox's server
        }
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        System.out.println("Stub server: " + Uri.parse(app.getString(R.string.cars_api_url)).getAuthority());
        System.out.println("Launcher activity (from the manifest): " + launch.getComponent().getClassName());

        Activity activity = start(launch);
        // The splash opens the next screen after its delay; each screen it leads to is started the
        // same way, as Android would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() == null) {
                // An intent for another app (e.g. a system dialog); nothing here handles it.
                System.out.println("Asked the system for: " + next);
                continue;
            }
            System.out.println("Opened: " + next.getComponent().getClassName());
            activity = start(next);
        }

        // Let the screen load its data from the stub server until what it shows stops changing; the
        // clock moves on with the wait, as the picture loaders deliver after delays.
        List<String> shown = visibleTexts(activity);
        long quietSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            List<String> now = visibleTexts(activity);
            if (!now.equals(shown)) {
                shown = now;
                quietSince = System.currentTimeMillis();
            }
        }

        System.out.println("Screen: " + activity.getClass().getName());
        print(shown);
        System.out.println("Screenshot: " + screenshot(activity, "target/start-screen.png"));

        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        if (drawer != null) {
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Drawer:");
            print(visibleTexts(activity.findViewById(R.id.navigation_drawer)));
            System.out.println("Screenshot: " + screenshot(activity, "target/start-drawer.png"));
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only what is on the screen: pager pages and list rows outside it are left out.
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void print(List<String> texts) {
        for (String text : texts) {
            System.out.println("  | " + text);
        }
    }

    private static String screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")";
    }
}
