package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.fragment.newmodels.VariantItemFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * What the model page, on-road price and upcoming car tests share: opening the app from a link,
 * following the screen it opened, waiting for the model page to load and reaching list rows.
 */
public abstract class AreaBTest extends AppTest {

    /** The device plays any sound the app gives it (the model page's horn); nothing is compared yet. */
    @Before
    public void playAnySound() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        App.dataManager.removeAllComaparisonVarians();
    }

    /** Opens the app the way a link on the site does. */
    protected static MainActivity startMainFromLink(String path) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://evneria.com/" + path));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, link).setup().get();
    }

    /** The activity the app started last, brought up from the intent it was started with. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        return followController(screen).get();
    }

    protected static <T extends Activity> ActivityController<T> followController(Class<T> screen) {
        Intent next;
        // Other intents the app sent meanwhile (a browser, a service) are passed over.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no " + screen.getSimpleName() + " was opened", next);
        } while (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The model page of this model key, opened from its link, with its variants loaded. */
    protected static ModelActivity openModelPage(String modelKey) {
        startMainFromLink("newcars/model/" + modelKey);
        ModelActivity page = follow(ModelActivity.class);
        idleUntil("the model's variants", () -> page.mModelExtended != null
                && !App.dataManager.getModelVariants().isEmpty()
                && App.dataManager.getModelVariants().get(0).getKey().startsWith(modelKey + "-"));
        settle();
        return page;
    }

    /** The card of this variant in the model page's row of variants. */
    protected static View variantCard(ModelActivity page, String variantName) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof VariantItemFragment && f.getView() != null
                    && text(f.getView(), R.id.title_text_view).endsWith(" " + variantName)) {
                return f.getView();
            }
        }
        throw new AssertionError("no card of the " + variantName);
    }

    /** Lets posted work and short animations finish. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    /** Taps the view as a finger does: the nearest clickable view that holds it takes the tap. */
    protected static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** True when a text view under this root shows exactly this text (a snackbar, a label). */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
