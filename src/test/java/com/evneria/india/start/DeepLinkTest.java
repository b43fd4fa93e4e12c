/*
 * Deep-link tests. Each path is appended to a fixed host, sent as a VIEW intent straight to
 * MainActivity through launch, and the classes of all the activities it then starts are collected.
 * A link passes when its expected screen is among those classes. The compare link is checked
 * another way: it must replace the fragment in the main container, looked at after half a second
 * of looper time.
 */
package com.evneria.india.start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.fragment.comparison.CompareCarsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * MainActivity.handleDeepLink: each link form it handles opens its screen.
 */
public class DeepLinkTest extends ScreenTest {

    private static MainActivity openLink(String path) {
        // The path is used as given, so reserved characters must already be percent-encoded, as in
        // 1%3A2.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example" + path));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return launch(MainActivity.class, link);
    }

    @Test
    public void eachLinkFormOpensItsScreen() {
        // Insertion order is kept, so links are launched and reported in the listed order.
        Map<String, String> links = new LinkedHashMap<>();
        links.put("/newcars/model/zentra-aura", "activity.newmodel.ModelActivity");
        links.put("/newcars/model_reviews/zentra-aura", "activity.newmodel.ModelActivity");
        links.put("/newcars/brand_search/zentra", "activity.SearchActivity");
        links.put("/newcars/price_search/1%3A2", "activity.SearchActivity");
        links.put("/upcomingcars/model/zentra-nova-ev", "activity.upcoming.UpcomingModelActivity");
        links.put("/upcomingcars/bodytype_search", "activity.upcoming.UpcomingSearchActivity");
        links.put("/news/zentra-aura-automatic-arrives", "activity.news.NewsDetailsActivity");
        links.put("/videos/zentra-aura-walkaround", "activity.videos.VideosDetailsActivity");
        links.put("/dealers/details/1", "activity.DealersDetailsActivity");
        links.put("/why-buy-evneria", "activity.BuyingThroughEvneriaActivity");
        links.put("/evneria-offers", "activity.CarOffersActivity");
        links.put("/evneria-offers.html", "activity.CarOffersActivity");
        for (Map.Entry<String, String> link : links.entrySet()) {
            // The link's screen is looked for among all the screens the app opened.
            MainActivity main = openLink(link.getKey());
            List<String> opened = new ArrayList<>();
            // nextStarted skips permission prompts and returns null once the queue is empty, which
            // ends the loop.
            for (Intent next = nextStarted(main); next != null; next = nextStarted(main)) {
                opened.add(next.getComponent().getClassName());
            }
            // The expected names are relative to com.evneria.india.
            assertTrue(link.getKey() + " opened " + opened, opened.contains("com.evneria.india." + link.getValue()));
        }
    }

    @Test
    public void compareLinkShowsComparisonOfItsVariants() {
        MainActivity main = openLink("/compare/zentra-aura-1-2-vx-mt/kovalt-pico-1-0-lx-mt");
        // The looper clock is advanced 500 ms so that delayed work, such as the fragment swap,
        // runs before the check.
        idleFor(500);
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(screen), screen instanceof CompareCarsFragment);
    }
}
