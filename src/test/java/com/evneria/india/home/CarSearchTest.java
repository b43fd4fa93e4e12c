/*
 * Drives the new-car search screen from the home feed and checks what it lists as keywords and
 * filters change. Each filter test launches the filter screen by hand from the intent the search
 * screen asked to start for a result, then hands the filter's result back through returnResult.
 * That intent is only peeked at launch, so returnResult can still take it and answer the same
 * request. One test turns on a remote-config switch, and it is cleared after every test.
 */
package com.evneria.india.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.evneria.india.R;
import com.evneria.india.activity.CarSearchActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.filters.FilterActivity;
import com.evneria.india.start.ScreenTest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Job 4: the search bar and the browse-by buttons lead to the paged new-car search and its
 * filters; a result opens the model page.
 */
public class CarSearchTest extends ScreenTest {

    /**
     * Reaches the search screen by tapping the home text that equals the app's search hint string.
     */
    private static CarSearchActivity openSearchFromHome() {
        MainActivity main = HomeFeedTest.openHome();
        tapText(main, main.getString(R.string.app_search_hint));
        return follow(main, CarSearchActivity.class);
    }

    /**
     * Sets the query straight on the input field, then idles so the screen reacts to the new text
     * before the caller looks at the list.
     */
    private static void type(CarSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.edSearchInput)).setText(text);
        idle();
    }

    /**
     * Hands the filter screen's result back to the search screen, as Android does when it closes.
     */
    private static void returnResult(FilterActivity filter, CarSearchActivity search) {
        // The filter screen must already have finished itself before its result code and data are
        // passed on.
        assertTrue(filter.isFinishing());
        ShadowActivity shadow = shadowOf(filter);
        // Takes, and so removes, the search screen's pending start-for-result, so the reply goes
        // to the request it made; this needs the request to have been peeked, not taken, when the
        // filter was launched.
        Intent request = shadowOf(search).getNextStartedActivityForResult().intent;
        // Passes the filter's result code and data to the search screen, as its result callback
        // would get them; the idle after lets the list update.
        shadowOf(search).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    @Test
    public void keywordFindsModelsAndATapOpensTheModelPage() {
        CarSearchActivity search = openSearchFromHome();
        waitForText(search, "Zentra Aura");
        type(search, "Ridge");
        // Waits until the matching model is listed and the non-matching Zentra Aura is gone.
        idleUntil("only the Ridge", () -> texts(search).contains("Kovalt Ridge") && !texts(search).contains("Zentra Aura"));
        tapText(search, "Kovalt Ridge");
        // The tap on a result starts the model page, whose class is compared by its full name.
        Intent model = shadowOf(search).getNextStartedActivity();
        assertEquals("com.evneria.india.activity.newmodel.ModelActivity", model.getComponent().getClassName());
    }

    @Test
    public void noMatchShowsTheNoResultText() {
        CarSearchActivity search = openSearchFromHome();
        // A word that no car name matches.
        type(search, "Zeppelin");
        waitForText(search, "No Items match your search result");
    }

    @Test
    public void brandButtonOpensTheBrandFilterAndFiltersTheResults() {
        MainActivity main = HomeFeedTest.openHome();
        // The browse buttons sit on card 0 of the feed, which is scrolled into view before the
        // tap.
        HomeFeedTest.showCard(main, 0, "Browse by brand");
        tapText(main, "Browse by brand");
        CarSearchActivity search = follow(main, CarSearchActivity.class);
        // The browse button makes the search screen ask at once for the filter screen; that
        // request is peeked and launched by hand.
        FilterActivity filter = launch(FilterActivity.class, shadowOf(search).peekNextStartedActivityForResult().intent);

        // The brand options open right away.
        waitForText(filter, "Kovalt");
        tapText(filter, "Kovalt");
        tapText(filter, filter.getString(R.string.filter_options_done));
        // Back on the list of filters, the brand row shows the choice.
        waitForText(filter, "Kovalt");
        // Confirms the whole filter selection, which closes the filter screen so its result can be
        // returned.
        filter.findViewById(R.id.fragment_filter_select_done).performClick();
        returnResult(filter, search);

        idleUntil("Kovalt cars only", () -> texts(search).contains("Kovalt Ridge") && !texts(search).contains("Zentra Aura"));
        List<String> shown = texts(search);
        // The other Kovalt model must stay listed as well; the list is printed if it does not.
        assertTrue(shown.toString(), shown.contains("Kovalt Pico"));
    }

    @Test
    public void rowsScrolledAwayAndBackShowTheirPictures() {
        CarSearchActivity search = openSearchFromHome();
        waitForText(search, "Zentra Aura");
        RecyclerView list = search.findViewById(R.id.searchRecyclerView);
        // Scrolled a row away and back, the first rows come back from the list's cache, not bound again.
        list.scrollBy(0, 200);
        idle();
        list.scrollBy(0, -200);
        // Both the first and the second row must have a logo image set again after the round trip.
        idleUntil("the first row's pictures", () -> ((ImageView) row(list, 0).findViewById(R.id.logo)).getDrawable() != null
                && ((ImageView) row(list, 1).findViewById(R.id.logo)).getDrawable() != null);
    }

    @Test
    public void quickLinkFilterLeftEmptyGoesBackHome() {
        MainActivity main = HomeFeedTest.openHome();
        tapText(main, "Browse by budget");
        CarSearchActivity search = follow(main, CarSearchActivity.class);
        FilterActivity filter = launch(FilterActivity.class, shadowOf(search).peekNextStartedActivityForResult().intent);
        waitForText(filter, filter.getString(R.string.filter_options_done));
        tapText(filter, filter.getString(R.string.filter_options_done));
        returnResult(filter, search);
        // Confirming a quick-link budget filter with nothing chosen makes the search screen close
        // itself, back to home.
        assertTrue(search.isFinishing());
    }

    @Test
    public void budgetFilterKeepsCarsOfThatPrice() {
        CarSearchActivity search = openSearchFromHome();
        // The floating button opens the filter screen from the search screen.
        search.findViewById(R.id.fab).performClick();
        FilterActivity filter = launch(FilterActivity.class, shadowOf(search).peekNextStartedActivityForResult().intent);
        tapText(filter, "Budget");
        // Picks the 3-to-5 lakh option by its string resource.
        tapText(filter, filter.getString(R.string.three_to_five));
        tapText(filter, filter.getString(R.string.filter_options_done));
        filter.findViewById(R.id.fragment_filter_select_done).performClick();
        returnResult(filter, search);
        // Only cars with a version priced 3 to 5 lakh.
        idleUntil("cars of 3 to 5 lakh", () -> texts(search).contains("Kovalt Pico") && !texts(search).contains("Kovalt Ridge"));
        // Zentra Aura also has a version in that price range.
        assertTrue(texts(search).contains("Zentra Aura"));
    }

    @Test
    public void budgetOptionsStayTheBudgetsAfterARotation() {
        CarSearchActivity search = openSearchFromHome();
        search.findViewById(R.id.fab).performClick();
        // Built with a controller instead of launch so the same filter activity can be recreated,
        // as on a rotation.
        ActivityController<FilterActivity> controller = Robolectric.buildActivity(FilterActivity.class,
                shadowOf(search).peekNextStartedActivityForResult().intent).setup();
        tapText(controller.get(), "Budget");
        controller.recreate();
        idle();
        FilterActivity filter = controller.get();
        // After recreation, the title and the listed options must still be those of the budget
        // filter chosen before it.
        assertEquals("Select Budget", filter.getTitle().toString());
        assertTrue(texts(filter).contains(filter.getString(R.string.three_to_five)));
    }

    @Test
    public void singlePaneFilterWhenTheRemoteSwitchIsOn() {
        // Set before anything opens, so every screen in this test sees the switch on.
        FirebaseRemoteConfig.getInstance().setServerValueForTest("new_filter_screen_on", true);
        MainActivity main = HomeFeedTest.openHome();
        tapText(main, "Browse by fuel type");
        CarSearchActivity search = follow(main, CarSearchActivity.class);
        FilterActivity filter = launch(FilterActivity.class, shadowOf(search).peekNextStartedActivityForResult().intent);
        // All filters on one list, scrolled to the fuel types.
        waitForText(filter, "Diesel");
        tapText(filter, "Diesel");
        // The single-pane screen confirms through a different label string than the two-step one.
        tapText(filter, filter.getString(R.string.label_filter_done));
        returnResult(filter, search);
        idleUntil("diesel cars only", () -> texts(search).contains("Kovalt Ridge") && !texts(search).contains("Zentra Aura"));
    }

    @After
    public void switchOff() {
        // Removes the test value again so the switch does not carry into the next test.
        FirebaseRemoteConfig.getInstance().setServerValueForTest("new_filter_screen_on", null);
    }
}
