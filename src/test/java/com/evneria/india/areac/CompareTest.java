package com.evneria.india.areac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.android.controller.ActivityController;

/**
 * Job 16: two cars picked through the selector compared side by side; the compare/<key>/<key>
 * link; never more than four cars.
 */
public class CompareTest extends AreaCTest {

    @Test
    public void twoCarsPickedInTheSelectorAreComparedSideBySide() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        openDrawerItem(main.get(), 2);

        String first = pick(main, R.id.select_car_button_1, "Zentra");
        String second = pick(main, R.id.select_car_button_2, "Kovalt");

        View compare = main.get().findViewById(R.id.compare_button);
        idleUntil("the compare button", () -> compare.getVisibility() == View.VISIBLE);
        compare.performClick();

        ComparisonDetailsActivity details = follow(ComparisonDetailsActivity.class);
        assertEquals(first, NewsTest.text(details, R.id.titleFirstTextView));
        assertEquals(second, NewsTest.text(details, R.id.titleSecondTextView));
        RecyclerView rows = details.findViewById(R.id.detailsRecyclerView);
        assertTrue(count(rows) > 2);
    }

    @Test
    public void compareLinkPutsBothCarsInTheirSlots() {
        MainActivity main = startMainFromLink("compare/zentra-aura-1-2-vx-amt/kovalt-pico-1-0-lx-mt");

        View slot1 = main.findViewById(R.id.comparable_car_view);
        idleUntil("the two cars", () -> App.dataManager.getComparisonModels().size() == 2
                && slot1.findViewById(R.id.carContainerWrapper).getVisibility() == View.VISIBLE);
        assertTrue(carName(main, R.id.comparable_car_view).startsWith("Zentra"));
        assertTrue(carName(main, R.id.first_competitor_view).startsWith("Kovalt"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.compare_button).getVisibility());
    }

    @Test
    public void aLinkWithFiveCarsFillsOnlyTheFourSlots() {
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

    /** Taps a slot's "select a car", picks the brand and the first car found, and comes back. */
    private static String pick(ActivityController<MainActivity> main, int button, String brandName) {
        main.get().findViewById(button).performClick();
        ActivityController<SelectComparisonActivity> selector = followController(SelectComparisonActivity.class);
        Spinner brands = selector.get().findViewById(R.id.brand_spinner);
        idleUntil("the brands", () -> brands.getAdapter().getCount() > 1);
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            if (brandName.equals(((Brand) brands.getAdapter().getItem(i)).getBrandName())) {
                brands.setSelection(i);
            }
        }
        RecyclerView results = selector.get().findViewById(R.id.search_results_recycler_view);
        idleUntil("the cars of " + brandName, () -> count(results) > 1);
        View card = row(results, 0);
        String title = ((TextView) card.findViewById(R.id.text_view_title)).getText().toString();
        card.performClick();
        assertTrue(selector.get().isFinishing());
        selector.pause().stop().destroy();
        main.pause().stop().restart().resume();
        return brandName + " " + title;
    }

    private static String carName(MainActivity main, int slot) {
        return ((TextView) main.findViewById(slot).findViewById(R.id.car_name)).getText().toString();
    }
}
