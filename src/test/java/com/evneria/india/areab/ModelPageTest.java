/*
 * Tests the model page opened from its link. The first test covers the page's content: key
 * features, pros and cons, competitors and offers. It also checks that the model is recorded as
 * recently viewed, that compare adds a variant, and that a competitor card opens another model
 * page. The second test follows the offer card into its fragment and on to the test drive dialog.
 * The third test makes every MediaPlayer fail on calls made in the wrong state. It then cycles the
 * activity so the horn sound is reloaded slowly, and checks that a press during loading is ignored
 * while a press after loading plays the sound.
 */
package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.fragment.dialog.BookTestDriveDialogFragment;
import com.evneria.india.fragment.newmodels.ModelSpecialOffersFragment;
import com.evneria.india.model.Model;
import com.evneria.india.repo.CarsRepo;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 7: the model page opened from its link.
 */
public class ModelPageTest extends AreaBTest {

    @Test
    public void modelPageShowsTheModel() {
        ModelActivity page = openModelPage("zentra-aura");

        assertEquals("Zentra Aura", ((TextView) page.findViewById(R.id.car_title_text_view)).getText().toString());
        // Three key features, two pros and one con, counted as child views of their layouts.
        assertEquals(3, ((LinearLayout) page.findViewById(R.id.linear_layout_key_features)).getChildCount());
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.pros_layout)).getChildCount());
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.cons_layout)).getChildCount());
        // Competitors and offers arrive asynchronously, so both are polled instead of asserted at
        // once.
        idleUntil("competitors", () -> count((RecyclerView) page.findViewById(R.id.recyclerview_competitors)) == 3);
        idleUntil("offers", () -> page.findViewById(R.id.special_offer).getVisibility() == View.VISIBLE);

        // The model is remembered among the recently viewed cars.
        List<Model> recent = new ArrayList<>();
        // observeForever needs no lifecycle owner. The list is cleared and refilled on each
        // emission, and an emission with null data leaves it empty.
        new CarsRepo().getRecentlyUsed().observeForever(resource -> {
            recent.clear();
            if (resource.getData() != null) {
                recent.addAll(resource.getData());
            }
        });
        // The model just opened must be the first entry of the recent list.
        idleUntil("the recent model", () -> !recent.isEmpty() && "zentra-aura".equals(recent.get(0).getKey()));

        page.findViewById(R.id.btn_compare).performClick();
        settle();
        // One compare press adds exactly one variant of this model.
        assertEquals(1, App.dataManager.getComparisonModels().size());
        assertTrue(App.dataManager.getComparisonModels().get(0).getKey().startsWith("zentra-aura-"));

        // a competitor's card opens that model's page
        tap(row(page.findViewById(R.id.recyclerview_competitors), 0).findViewById(R.id.text_view_title));
        // The competitor at row 0 is the second model in the fixture data.
        assertEquals("Kovalt Pico", text(follow(ModelActivity.class), R.id.car_title_text_view));
    }

    @Test
    public void offerCardOpensTheOffersAndATestRide() {
        ModelActivity page = openModelPage("zentra-aura");
        idleUntil("offers", () -> page.findViewById(R.id.special_offer).getVisibility() == View.VISIBLE);
        // The offer card replaces the content of fragment_container with the offers fragment.
        page.findViewById(R.id.varSpecialOfferCard).performClick();
        settle();

        Fragment offers = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(offers instanceof ModelSpecialOffersFragment);
        View card = offers.getView().findViewById(R.id.special_offer);
        assertEquals(View.VISIBLE, card.getVisibility());
        // the offers that the console's model_offer_details lists
        LinearLayout list = card.findViewById(R.id.offers_list);
        idleUntil("the offer rows", () -> {
            settle();
            // Four offer rows are expected. settle() runs inside the poll so that rows added late
            // are counted.
            return list.getChildCount() == 4;
        });
        assertEquals("Cash discount of up to \u20b915,000", ((TextView) list.getChildAt(0).findViewById(R.id.textView8)).getText().toString());
        card.findViewById(R.id.button).performClick();
        settle();
        // The offer card's button opens the test drive dialog.
        assertNotNull(dialog(page, BookTestDriveDialogFragment.class));
    }

    @Test
    public void hornPressedWhileItsSoundReloadsAfterAStopWaitsForIt() {
        // Players are added in creation order, so the last entry is the newest player.
        List<MediaPlayer> players = new ArrayList<>();
        // Each player fails a call made in the wrong state, as the device's does.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // ASSERT makes any call in an invalid state fail the test instead of being ignored.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(player);
        });
        startMainFromLink("newcars/model/zentra-aura");
        ActivityController<ModelActivity> controller = followController(ModelActivity.class);
        // The page is polled until its model field is set. Only after that is the horn control
        // expected to be visible.
        idleUntil("the model", () -> controller.get().mModelExtended != null);
        settle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.music_controls_holder).getVisibility());

        // After a stop the sound is loaded again, slowly this time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 5000));
        // A full pause, stop, start and resume cycle makes the page create a new player, which
        // prepares slowly.
        controller.pause().stop().start().resume();
        View horn = controller.get().findViewById(R.id.music_controls_holder);
        MediaPlayer reloaded = players.get(players.size() - 1);
        // The press lands while the player is still preparing. It must not start playback, and
        // under ASSERT a start() call at this point would fail the test.
        horn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(reloaded.isPlaying());
        horn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        // Six seconds is more than the 5000 ms delay, so preparation finishes before the next
        // press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        horn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The press after loading starts the reloaded player.
        assertTrue(reloaded.isPlaying());
    }
}
