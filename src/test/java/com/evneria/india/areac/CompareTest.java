/*
 * Exercises comparison from MainActivity opened on Compare, by calling intent or by a
 * compare/<key>/... link, through SelectComparisonActivity to ComparisonDetailsActivity. pick runs
 * one selector round: it taps a slot button, chooses the brand in the spinner, waits for a result
 * titled with the model and taps it. It then takes the selector to destroyed and the main activity
 * back to resumed, as a return from the selector would, so the slot shows the choice. The
 * brand-plus-title it returns is compared later with the details header. The five-key link checks
 * the four-slot cap through App.dataManager's comparison models.
 */
package com.evneria.india.areac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.comparison.ComparisonDetailsActivity;
import com.evneria.india.activity.comparison.SelectComparisonActivity;
import com.evneria.india.fragment.comparison.CompareCarsFragment;
import com.evneria.india.model.Brand;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 16: two cars picked through the selector compared side by side, on a tablet too; the
 * selector searching only once a filter is picked; the compare/<key>/<key> link; never more than
 * four cars.
 */
public class CompareTest extends AreaCTest {

    @Test
    public void twoCarsPickedInTheSelectorAreComparedSideBySide() {
        ActivityController<MainActivity> main = openCompare();

        // The picks run in order; each selector is finished and destroyed before the next slot's
        // button is tapped.
        String first = pick(main, R.id.select_car_button_1, "Zentra", "Aura");
        String second = pick(main, R.id.select_car_button_2, "Kovalt", "Pico");

        View compare = main.get().findViewById(R.id.compare_button);
        idleUntil("the compare button", () -> compare.getVisibility() == View.VISIBLE);
        // Waiting for VISIBLE keeps the click from landing before the picked cars are shown.
        compare.performClick();

        ComparisonDetailsActivity details = follow(ComparisonDetailsActivity.class);
        // pick builds the same "brand title" string, e.g. "Zentra " followed by the first Aura
        // variant card's title.
        assertEquals(first, NewsTest.text(details, R.id.titleFirstTextView));
        assertEquals(second, NewsTest.text(details, R.id.titleSecondTextView));
        RecyclerView rows = details.findViewById(R.id.detailsRecyclerView);
        // count reads the adapter, while getChildCount below reads the rows laid out; both must be
        // non-zero.
        assertTrue(count(rows) > 2);
        // the list has room on the screen: its rows are laid out
        assertTrue(rows.getChildCount() > 0);
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    public void detailsShowBothCarsSideBySideOnATablet() {
        // The link fills the slots without the selector, so the tablet test needs no pick rounds.
        MainActivity main = startMainFromLink("compare/zentra-aura-1-2-vx-amt/kovalt-pico-1-0-lx-mt");
        View compare = main.findViewById(R.id.compare_button);
        idleUntil("the compare button", () -> compare.getVisibility() == View.VISIBLE);
        compare.performClick();

        ComparisonDetailsActivity details = follow(ComparisonDetailsActivity.class);
        // getChildAt(0) is the first row laid out, the header holding both cars' names in its
        // compared_view and comparable_view halves.
        View header = ((RecyclerView) details.findViewById(R.id.detailsRecyclerView)).getChildAt(0);
        TextView first = header.findViewById(R.id.compared_view).findViewById(R.id.compared_name_text_view);
        TextView second = header.findViewById(R.id.comparable_view).findViewById(R.id.compared_name_text_view);
        assertEquals("Zentra Aura 1.2 VX AMT", first.getText().toString());
        assertEquals("Kovalt Pico 1.0 LX MT", second.getText().toString());
        int[] left = new int[2];
        int[] right = new int[2];
        first.getLocationOnScreen(left);
        second.getLocationOnScreen(right);
        // An equal y and a larger x for the second name place the two names on one line, left to
        // right, in the sw600dp configuration.
        assertEquals(left[1], right[1]);
        assertTrue(right[0] > left[0]);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void selectorWaitsForAFilterBeforeItSearches() {
        openCompare().get().findViewById(R.id.select_car_button_1).performClick();
        SelectComparisonActivity selector = follow(SelectComparisonActivity.class);
        // Idling the main looper runs the selector's start-up work; with no brand chosen it shows
        // the description text instead of results.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(selector.getString(R.string.comparison_search_description),
                NewsTest.text(selector, R.id.no_results_text_view));
    }

    @Test
    public void compareLinkPutsBothCarsInTheirSlots() {
        MainActivity main = startMainFromLink("compare/zentra-aura-1-2-vx-amt/kovalt-pico-1-0-lx-mt");

        View slot1 = main.findViewById(R.id.comparable_car_view);
        // Both parts are needed: the data manager may hold the two models before the first slot's
        // car container is shown.
        idleUntil("the two cars", () -> App.dataManager.getComparisonModels().size() == 2
                && slot1.findViewById(R.id.carContainerWrapper).getVisibility() == View.VISIBLE);
        assertTrue(carName(main, R.id.comparable_car_view).startsWith("Zentra"));
        assertTrue(carName(main, R.id.first_competitor_view).startsWith("Kovalt"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.compare_button).getVisibility());
    }

    @Test
    public void aLinkWithFiveCarsFillsOnlyTheFourSlots() {
        // Five keys are given, but the comparison models must stop at 4.
        MainActivity main = startMainFromLink("compare/zentra-aura-1-2-vx-amt/kovalt-pico-1-0-lx-mt"
                + "/orvik-flint-1-0-t-s-mt/velora-jet-1-2-hybrid-amt/marisa-lumo-1-2-s-mt");
        idleUntil("the cars", () -> !App.dataManager.getComparisonModels().isEmpty());

        assertEquals(4, App.dataManager.getComparisonModels().size());
        for (int slot : new int[]{R.id.comparable_car_view, R.id.first_competitor_view,
                R.id.second_competitor_view, R.id.third_competitor_view}) {
            // every slot holds a car, so no slot offers "select a car" any more
            assertEquals(View.GONE, main.findViewById(slot).findViewById(R.id.selectionWrapper).getVisibility());
        }
    }

    /** The main screen on Compare, as the Dashboard's compare tile opens it. */
    private static ActivityController<MainActivity> openCompare() {
        // getCallingIntent builds the intent the Dashboard's compare tile uses, so the main screen
        // starts on Compare.
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 2)).setup();
    }

    /**
     * Taps a slot's "select a car", picks the brand and the model's first variant listed, and comes
     * back. An earlier selector's late answer may list another brand first, so the test waits for the model.
     */
    private static String pick(ActivityController<MainActivity> main, int button, String brandName, String modelName) {
        main.get().findViewById(button).performClick();
        ActivityController<SelectComparisonActivity> selector = followController(SelectComparisonActivity.class);
        Spinner brands = selector.get().findViewById(R.id.brand_spinner);
        // More than one entry means the brand list has loaded beyond a single item.
        idleUntil("the brands", () -> brands.getAdapter().getCount() > 1);
        // The loop does not stop at a match; with unique brand names only one setSelection
        // happens.
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            if (brandName.equals(((Brand) brands.getAdapter().getItem(i)).getBrandName())) {
                brands.setSelection(i);
            }
        }
        RecyclerView results = selector.get().findViewById(R.id.search_results_recycler_view);
        idleUntil("the cars of " + brandName, () -> variantOf(results, modelName) != null);
        View card = variantOf(results, modelName);
        String title = ((TextView) card.findViewById(R.id.text_view_title)).getText().toString();
        card.performClick();
        // A tap on a variant card must finish the selector; this catches a tap that did nothing.
        assertTrue(selector.get().isFinishing());
        // Robolectric runs no lifecycle steps by itself, so the selector is driven to destroyed
        // and the main activity through restart to resume, where it can show the new pick.
        selector.pause().stop().destroy();
        main.pause().stop().restart().resume();
        return brandName + " " + title;
    }

    private static View variantOf(RecyclerView results, String modelName) {
        for (int i = 0; i < count(results); i++) {
            TextView title = row(results, i).findViewById(R.id.text_view_title);
            // The trailing space in the prefix keeps "Aura" from matching a title such as
            // "Auralite 1.0", whose model name only begins with it.
            if (title != null && title.getText().toString().startsWith(modelName + " ")) {
                return row(results, i);
            }
        }
        // null keeps the idleUntil condition false until the card appears.
        return null;
    }

    private static String carName(MainActivity main, int slot) {
        return ((TextView) main.findViewById(slot).findViewById(R.id.car_name)).getText().toString();
    }
}
