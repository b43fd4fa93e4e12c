package com.evneria.india.home;

import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;
import android.view.View;

import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.RecentModel;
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
}
