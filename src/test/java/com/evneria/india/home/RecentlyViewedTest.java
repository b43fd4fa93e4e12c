package com.evneria.india.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.Model;
import com.evneria.india.model.RecentModel;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.start.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/**
 * Job 29: a model opened from the feed shows in the recently viewed card of the home feed.
 */
public class RecentlyViewedTest extends ScreenTest {

    @Before
    public void deviceCanPlaySounds() {
        // The model page prepares its horn sound; the device's media player plays any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void openedModelShowsInTheRecentlyViewedCard() {
        MainActivity main = HomeFeedTest.openHome();
        HomeFeedTest.showCard(main, 1, "Zentra Aura");
        tapText(main, "Zentra Aura");
        follow(main, ModelActivity.class);
        // The model page records the model once it has loaded it. The database is the sandbox's,
        // so earlier tests' models may be there too: the newest must be this one.
        LiveData<List<RecentModel>> recents = EvneRiaDB.getEvneRiaDB().getRecentModelsDao().getLRUModels();
        recents.observeForever(models -> { });
        idleUntil("the model page to record the model", () -> recents.getValue() != null
                && !recents.getValue().isEmpty() && "zentra-aura".equals(recents.getValue().get(0).getModel().getKey()));

        MainActivity home = HomeFeedTest.openHome();
        View recent = HomeFeedTest.showCard(home, 7, "Zentra Aura");
        assertTrue(texts(recent).toString(), texts(recent).contains("Zentra Aura"));
    }

    /** A used car seen after the card's used-car tab said "No Recent Items" takes that text's place. */
    @Test
    public void usedCarSeenLaterReplacesNoRecentItems() throws InterruptedException {
        EvneRiaDB db = EvneRiaDB.getEvneRiaDB();
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ClassifiedItem");
        Model aura = new Model();
        aura.setKey("zentra-aura");
        aura.setBrandName("Zentra");
        aura.setComplectName("Aura");
        RecentModel recent = new RecentModel();
        recent.setComplectPath("zentra-aura");
        recent.setModel(aura);
        recent.setLastSeenTime(1);
        HomeFeedTest.inBackground(() -> db.getRecentModelsDao().saveModel(recent));

        MainActivity home = HomeFeedTest.openHome();
        ViewPager tabs = HomeFeedTest.showCard(home, 7, "Used Cars").findViewById(R.id.vpPlaces);
        View[] used = new View[1];
        idleUntil("the used-car tab's No Recent Items", () -> {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                TextView error = tabs.getChildAt(i).findViewById(R.id.tvErrorView);
                if (error.getVisibility() == View.VISIBLE && "No Recent Items".contentEquals(error.getText())) {
                    used[0] = tabs.getChildAt(i);
                }
            }
            return used[0] != null;
        });
        View page = used[0];
        ClassifiedItem car = new ClassifiedItem();
        car.setObjectId(1);
        car.setPrice(450000);
        car.setBrand("Kovalt");
        car.setModel("Ridge");
        car.setVariant("2.2 D MX MT");
        car.setLastSeenTime(System.currentTimeMillis());
        HomeFeedTest.inBackground(() -> db.getClassifiedDao().saveNew(car));
        try {
            idleUntil("the used car in the card", () -> page.findViewById(R.id.recycler).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.findViewById(R.id.tvErrorView).getVisibility());
        } finally {
            // the database outlives the test: later tests count the cars they see
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ClassifiedItem");
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM RecentModel WHERE lastSeenTime = 1");
        }
    }
}
