/*
 * Walks the dealer locator. pickCityAndBrand opens the drawer row at position 5, follows
 * DealerCitySelectActivity, then taps the city row and the brand row in that order, each after its
 * list has loaded. This leaves the picker showing either dealers or its empty state. The link test
 * instead starts from dealers/details/<key> and checks the dealer fetched by that key, its
 * services subtitle, and the mailto chooser its e-mail row opens.
 */
package com.evneria.india.areac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.activity.DealerCitySelectActivity;
import com.evneria.india.activity.DealersDetailsActivity;
import com.evneria.india.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 19: city, brand, the dealers of that brand in that city, one dealer's page; the
 * dealers/details/<key> link; a city without a dealer of the brand.
 */
public class DealersTest extends AreaCTest {

    @Test
    public void cityThenBrandListsDealersAndOpensOne() {
        DealerCitySelectActivity picker = pickCityAndBrand("New Delhi", "Zentra");

        RecyclerView dealers = picker.findViewById(R.id.searchResultsRecyclerView);
        // The wait requires more than one dealer, so a list that stops at a single row fails here.
        idleUntil("the dealers", () -> count(dealers) > 1);
        View first = row(dealers, 0);
        String name = ((TextView) first.findViewById(R.id.dealer_name_textview)).getText().toString();
        assertEquals("Capital Zentra Motors", name);
        first.findViewById(R.id.base_wrapper).performClick();

        DealersDetailsActivity details = follow(DealersDetailsActivity.class);
        assertEquals(name, NewsTest.text(details, R.id.dealerName));
        assertTrue(NewsTest.text(details, R.id.dealersAddress).contains("Pusa Road"));
        assertFalse(details.findViewById(R.id.no_results_view).isShown());
    }

    @Test
    public void dealerLinkLoadsTheDealerByItsKey() {
        startMainFromLink("dealers/details/zentra-newdelhi-capital-zentra-motors");
        // the dealer's page is on top: the last screen the app opened (past the permission request)
        Intent top;
        // Started intents with no component, such as the permission request, are discarded until
        // an explicit intent is at the head; peek leaves that one in place for follow below.
        while ((top = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()).getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(DealersDetailsActivity.class.getName(), top.getComponent().getClassName());

        DealersDetailsActivity details = follow(DealersDetailsActivity.class);
        // The name stays empty until the dealer arrives from the key lookup, so a non-empty name
        // marks the load.
        idleUntil("the dealer", () -> !NewsTest.text(details, R.id.dealerName).isEmpty());
        assertEquals("Capital Zentra Motors", NewsTest.text(details, R.id.dealerName));
        assertFalse(details.findViewById(R.id.progress_bar).isShown());
        // The subtitle is the dealer's services joined with " • ", here sales, used car sales and
        // service in that order.
        assertEquals(String.join(" • ", details.getString(R.string.sales), details.getString(R.string.used_car_sales),
                details.getString(R.string.service)), NewsTest.text(details, R.id.dealersSubTitle));

        // A tap on the dealer's e-mail address writes to it.
        View email = details.findViewById(R.id.mailTo);
        assertEquals("sales@capitalzentra.example", ((TextView) email).getText().toString());
        // The walk climbs from the e-mail text to its first clickable ancestor and stops at the
        // top of the view tree, since the listener may sit on a wrapper.
        while (!email.isClickable() && email.getParent() instanceof View) {
            email = (View) email.getParent();
        }
        email.performClick();
        // The started intent is a chooser; the mail intent is its EXTRA_INTENT, whose data is the
        // mailto URI.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertNotNull(chooser);
        Uri mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("mailto", mail.getScheme());
        assertEquals("sales@capitalzentra.example", mail.getSchemeSpecificPart());
    }

    @Test
    public void brandWithoutDealerInTheCityShowsTheEmptyState() {
        DealerCitySelectActivity picker = pickCityAndBrand("Jaipur", "Zentra");

        TextView empty = picker.findViewById(R.id.tv_no_results);
        idleUntil("the answer", () -> empty.getVisibility() == View.VISIBLE);
        // With no Zentra dealer in Jaipur, the text view shows the no-dealers string and the list
        // is hidden.
        assertEquals(picker.getString(R.string.no_dealers_in_city), empty.getText().toString());
        assertEquals(View.GONE, picker.findViewById(R.id.searchResultsRecyclerView).getVisibility());
    }

    private static DealerCitySelectActivity pickCityAndBrand(String city, String brand) {
        MainActivity main = startMain();
        openDrawerItem(main, 5);
        DealerCitySelectActivity picker = follow(DealerCitySelectActivity.class);

        RecyclerView cities = picker.findViewById(R.id.rv_area_list);
        idleUntil("the cities", () -> count(cities) > 0);
        // The city rows are matched with the list's own id as textId; when a row is itself a
        // TextView that id is never used.
        clickRowWithText(cities, city, R.id.rv_area_list);

        RecyclerView brands = picker.findViewById(R.id.rv_brand);
        idleUntil("the brands", () -> count(brands) > 0);
        clickRowWithText(brands, brand, R.id.title);
        return picker;
    }

    /** Taps the row whose text (the row itself, or its view with this id) reads so. */
    private static void clickRowWithText(RecyclerView list, String text, int textId) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            // A row that is a TextView is its own label; otherwise the label is found inside the
            // row by id.
            View label = row instanceof TextView ? row : row.findViewById(textId);
            if (text.equals(((TextView) label).getText().toString())) {
                row.performClick();
                // The condition is always true, so this call only idles once to let the tap's
                // queued work run before the next step.
                idleUntil("the next step", () -> true);
                return;
            }
        }
        // This is reached only when no row's text is equal to the given text; String.equals makes
        // the match exact and case-sensitive.
        throw new AssertionError("no row reads " + text);
    }
}
