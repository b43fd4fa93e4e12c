/*
 * Drives the videos screens through the UI: the list opened from the drawer, a video's details
 * page with its related videos, the player, a videos/<key> link and the search. Each test starts
 * the main activity, acts on views, and uses follow to pick up the activity the last action
 * started. idleUntil waits on rows or views that fill in later before anything is asserted. The
 * player test checks that the id put into the player intent is the one the player view shows.
 */
package com.evneria.india.areac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.videos.VideosDetailsActivity;
import com.evneria.india.activity.videos.VideosSearchActivity;
import com.evneria.india.activity.youtube.YouTubeActivity;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 18: the videos list from the drawer, a video's page with related videos, playing it, the
 * videos/<key> link and the videos search.
 */
public class VideosTest extends AreaCTest {

    @Test
    public void drawerVideoOpensItsPageAndPlays() {
        MainActivity main = startMain();
        // Drawer row 4 opens the videos list, which appears in the main activity's own
        // result_recycler_view rather than in a new activity.
        openDrawerItem(main, 4);

        RecyclerView list = main.findViewById(R.id.result_recycler_view);
        idleUntil("the videos list", () -> count(list) > 1);
        // The first card's title is kept so the details page can be checked against the card that
        // was tapped.
        View card = row(list, 0);
        String name = ((TextView) card.findViewById(R.id.text_view_title)).getText().toString();
        card.performClick();

        VideosDetailsActivity details = follow(VideosDetailsActivity.class);
        assertEquals(name, NewsTest.text(details, R.id.video_title_text_view));
        assertEquals(View.VISIBLE, details.findViewById(R.id.play_image_view).getVisibility());
        RecyclerView related = details.findViewById(R.id.related_videos_recycler_view);
        // Related videos fill in after the page opens; the test needs more than two rows before it
        // goes on to the player.
        idleUntil("related videos", () -> count(related) > 2);

        details.findViewById(R.id.collapsing_toolbar).performClick();
        YouTubeActivity player = follow(YouTubeActivity.class);
        // The player gets the video id as the VIDEO_MODEL_KEY string extra of the intent the
        // details page started, and it must not be empty.
        String videoId = player.getIntent().getStringExtra(YouTubeActivity.VIDEO_MODEL_KEY);
        assertTrue(videoId.length() > 0);
        // the player shows the video it was given
        YouTubePlayerView view = (YouTubePlayerView) ((ViewGroup) player.findViewById(R.id.root_layout)).getChildAt(0);
        assertEquals("YouTube video " + videoId, ((TextView) view.getChildAt(0)).getText().toString());
    }

    @Test
    public void videoLinkLoadsTheVideoByItsKey() {
        // The link names the video by its key, so the details page has to fetch it; the test waits
        // until the title is no longer empty before comparing it.
        startMainFromLink("videos/zentra-aura-test-drive");

        VideosDetailsActivity details = follow(VideosDetailsActivity.class);
        idleUntil("the video", () -> !NewsTest.text(details, R.id.video_title_text_view).isEmpty());
        assertEquals("Zentra Aura AMT test drive", NewsTest.text(details, R.id.video_title_text_view));
        assertEquals(View.VISIBLE, details.findViewById(R.id.play_image_view).getVisibility());
    }

    @Test
    public void searchFindsMatchingVideosAndSaysWhenNothingMatches() {
        MainActivity main = startMain();
        openDrawerItem(main, 4);
        // The search menu item is clicked on the main activity while the videos list is showing,
        // and that opens the videos search.
        shadowOf(main).clickMenuItem(R.id.search);
        ActivityController<VideosSearchActivity> search = followController(VideosSearchActivity.class);

        // newIntent hands each query to the same search activity, so the second query below
        // replaces the first results in place.
        search.newIntent(NewsTest.query("aura"));
        RecyclerView results = search.get().findViewById(R.id.search_results_recycler_view);
        idleUntil("search results", () -> count(results) > 1);
        assertTrue(((TextView) row(results, 0).findViewById(R.id.text_view_title)).getText().toString().contains("Aura"));

        search.newIntent(NewsTest.query("no such video"));
        TextView nothing = search.get().findViewById(R.id.nothing_found);
        // A query with no match shows the nothing_found view with the no-results text instead of
        // result rows.
        idleUntil("the empty answer", () -> nothing.getVisibility() == View.VISIBLE);
        assertEquals(search.get().getString(R.string.no_results_description), nothing.getText().toString());
    }
}
