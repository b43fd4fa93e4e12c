/*
 * Drives the news section from the drawer row at position 3 and from a testdrives link. Stories
 * are read through NewsFragment lists, which newsList finds by their NEWS_TYPE_KEY argument. The
 * search test reuses one NewsSearchActivity controller and feeds it two ACTION_SEARCH intents
 * built by query, one that matches and one that does not. text is package-visible so the other
 * area C tests can read TextViews through it.
 */
package com.evneria.india.areac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.news.NewsDetailsActivity;
import com.evneria.india.activity.news.NewsSearchActivity;
import com.evneria.india.fragment.news.NewsFragment;
import com.evneria.india.fragment.news.NewsPagerFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/**
 * Job 17: news, articles and test drives from the drawer and from links, and the news search.
 */
public class NewsTest extends AreaCTest {

    @Test
    public void drawerNewsListOpensTheStoryWithItsText() {
        MainActivity main = startMain();
        openDrawerItem(main, 3);

        RecyclerView list = newsList(main, NewsFragment.KEY_NEWS);
        idleUntil("the news list", () -> count(list) > 1);
        View card = row(list, 0);
        String title = ((TextView) card.findViewById(R.id.title)).getText().toString();
        // The click goes to the card_view inside the row rather than to the row itself.
        card.findViewById(R.id.card_view).performClick();

        NewsDetailsActivity details = follow(NewsDetailsActivity.class);
        assertEquals(title, text(details, R.id.title_text_view));
        // description_web_view is read as a TextView, and its text must not be empty for the story
        // body to count as shown.
        assertFalse(text(details, R.id.description_web_view).isEmpty());
        assertFalse(details.findViewById(R.id.nothing_found).isShown());
    }

    @Test
    public void newsListShowsEachStoryOnce() {
        MainActivity main = startMain();
        openDrawerItem(main, 3);

        RecyclerView list = newsList(main, NewsFragment.KEY_NEWS);
        idleUntil("the news list", () -> count(list) > 1);
        // the list's own next-page request has been answered too by then
        long until = System.currentTimeMillis() + 1000;
        idleUntil("the next page", () -> System.currentTimeMillis() > until);
        Set<String> titles = new HashSet<>();
        // The last row is left out of the check; with five distinct titles the list must therefore
        // hold 6 rows.
        for (int i = 0; i < count(list) - 1; i++) {
            String title = ((TextView) row(list, i).findViewById(R.id.title)).getText().toString();
            // Set.add returns false on a repeated title, so a story listed twice fails with its
            // title in the message.
            assertTrue(title + " twice", titles.add(title));
        }
        assertEquals(5, titles.size());
    }

    @Test
    public void testDriveLinkOpensTheTestDrivesTabAndTheStory() {
        MainActivity main = startMainFromLink("testdrives/orvik-summit-test-drive");

        // the story is fetched by its key
        NewsDetailsActivity details = follow(NewsDetailsActivity.class);
        // The title stays empty until the story fetched by its key arrives.
        idleUntil("the story", () -> !text(details, R.id.title_text_view).isEmpty());
        assertFalse(details.findViewById(R.id.progress_img).isShown());
        assertTrue(text(details, R.id.title_text_view).contains("Summit"));
        CollapsingToolbarLayout toolbar = details.findViewById(R.id.collapsing_toolbar);
        assertEquals(details.getString(R.string.test_drives), toolbar.getTitle().toString());

        // behind it, the news screen is on its test drives tab
        idleUntil("the news screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsPagerFragment);
        ViewPager pager = main.findViewById(R.id.pager);
        // POSITION_REVIEWS is the pager page the test drives link must select.
        assertEquals(NewsPagerFragment.POSITION_REVIEWS, pager.getCurrentItem());
    }

    @Test
    public void searchFindsMatchingStoriesAndSaysWhenNothingMatches() {
        MainActivity main = startMain();
        openDrawerItem(main, 3);
        shadowOf(main).clickMenuItem(R.id.search);
        ActivityController<NewsSearchActivity> search = followController(NewsSearchActivity.class);

        // newIntent hands the query to the same activity instance, so both searches share its
        // views.
        search.newIntent(query("aura"));
        RecyclerView results = search.get().findViewById(R.id.search_results_recycler_view);
        idleUntil("search results", () -> count(results) > 1);
        assertTrue(((TextView) row(results, 0).findViewById(R.id.title)).getText().toString().contains("Aura"));

        search.newIntent(query("no such car anywhere"));
        TextView nothing = search.get().findViewById(R.id.nothing_found);
        // The no-match answer is awaited through the nothing_found view becoming visible.
        idleUntil("the empty answer", () -> nothing.getVisibility() == View.VISIBLE);
        assertEquals(search.get().getString(R.string.no_results_description), nothing.getText().toString());
    }

    static Intent query(String text) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, text);
    }

    private static RecyclerView newsList(MainActivity main, String type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // getArguments is read on every NewsFragment, so each one in the manager must carry
            // arguments.
            if (f instanceof NewsFragment && type.equals(f.getArguments().getString(NewsFragment.NEWS_TYPE_KEY))) {
                return f.getView().findViewById(R.id.result_recycler_view);
            }
        }
        // This is reached when no NewsFragment of that type is attached.
        throw new AssertionError("no " + type + " list");
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
