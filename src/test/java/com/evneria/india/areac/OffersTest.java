/*
 * Covers the offers journey. offersFor opens the drawer row at position 8 and taps the city in
 * CityWithOfferActivity. In CarOffersActivity it waits for each spinner's loader to go before
 * typing the brand and then the model, and presses "get offers" once the model resolves to a data
 * item. An offer's details button leads to OfferLeadInfoActivity, whose form fillLeadForm fills
 * with a given name and a fixed phone, email, period and pin code. A valid send posts an
 * OfferLeadDto lead and moves on to OfferDetailActivity.
 */
package com.evneria.india.areac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.CarOffersActivity;
import com.evneria.india.activity.CityWithOfferActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.OfferDetailActivity;
import com.evneria.india.activity.OfferLeadInfoActivity;
import com.evneria.stubserver.StubLead;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.LocalDate;

import lib.utils.widgets.Spinner;

/**
 * Job 23: a city with offers, its offers for a brand and model, the lead form before the first offer
 * details (sent, and refused while a field is wrong), and the evneria-offers/<city>/<brand>/<model>
 * link.
 */
public class OffersTest extends AreaCTest {

    @Test
    public void cityOffersLeadFormThenOfferDetails() {
        CarOffersActivity offers = offersFor("New Delhi", "Zentra", "Aura");
        RecyclerView list = offers.findViewById(R.id.vouchers_list);
        // The first offer's car name is kept so the test can check that it reappears in the offer
        // details heading.
        String car = ((TextView) row(list, 0).findViewById(R.id.car_name)).getText().toString();
        row(list, 0).findViewById(R.id.offer_details_button).performClick();

        OfferLeadInfoActivity lead = follow(OfferLeadInfoActivity.class);
        fillLeadForm(lead, "Asha Rao");
        lead.findViewById(R.id.btn_save).performClick();

        idleUntil("the lead", () -> server.getLeads("OfferLeadDto").size() == 1);
        StubLead sent = server.getLeads("OfferLeadDto").get(0);
        assertEquals("Asha Rao", sent.get("name"));
        assertEquals("9876543210", sent.get("phone"));

        // The lead screen finishing marks the move to the details screen, which follow looks up
        // next.
        idleUntil("the offer details", () -> lead.isFinishing());
        OfferDetailActivity detail = follow(OfferDetailActivity.class);
        String deal = NewsTest.text(detail, R.id.text_view_variant_worth);
        // The heading must hold both the car name and the city in upper case, e.g. "NEW DELHI" for
        // the city picked as "New Delhi".
        assertTrue(deal, deal.contains(car) && deal.contains("NEW DELHI"));
        // the Aura's offers run for 30 more days
        ViewGroup rows = detail.findViewById(R.id.layout_variant_offers_container);
        String expiry = ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_expiry_date)).getText().toString();
        // The expected text is computed the same way on each run, so it moves with the day the
        // test runs; java.sql.Date.valueOf turns the LocalDate into a Date that SimpleDateFormat
        // can format in the default locale.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(java.sql.Date.valueOf(LocalDate.now().plusDays(30))), expiry);
        // Below the offers, the booking request stays on the screen.
        assertTrue(detail.findViewById(R.id.button_request_for_booking).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void getOffersOpensThePanelWithTheOffers() {
        CarOffersActivity offers = offersFor("New Delhi", "Zentra", "Aura");
        // the panel slides open over the next frames the screen draws
        View screen = offers.getWindow().getDecorView();
        // The bitmap matches the decor view's size and is reused for every draw in the wait below.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        idleUntil("the open panel", () -> {
            screen.draw(new Canvas(frame));
            return offers.mSlidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        });
        int[] at = new int[2];
        row(offers.findViewById(R.id.vouchers_list), 0).getLocationOnScreen(at);
        // The first offer's top lying above half the screen height shows that the expanded panel
        // has lifted the list into view.
        assertTrue("first offer at y=" + at[1], at[1] < screen.getHeight() / 2);
    }

    @Test
    public void leadFormWithAShortNameIsNotSent() {
        CarOffersActivity offers = offersFor("New Delhi", "Zentra", "Aura");
        row(offers.findViewById(R.id.vouchers_list), 0).findViewById(R.id.offer_details_button).performClick();

        OfferLeadInfoActivity lead = follow(OfferLeadInfoActivity.class);
        fillLeadForm(lead, "A");
        lead.findViewById(R.id.btn_save).performClick();

        TextView name = lead.findViewById(R.id.et_name);
        // err_min_length_short is formatted with 2, the minimum length, and the one-letter name
        // "A" falls below it.
        assertEquals(lead.getString(R.string.err_min_length_short, 2), String.valueOf(name.getError()));
        assertEquals(0, server.getLeads("OfferLeadDto").size());
        // The loader staying GONE while no lead was sent shows the form stopped at validation.
        assertEquals(View.GONE, lead.findViewById(R.id.loader_view).getVisibility());
    }

    @Test
    public void offersLinkWithCityBrandAndModelShowsThatModelsOffers() {
        // the screen restores a linked selection only once the app holds its cities and brands,
        // which the main screen loads on the start's connectivity report
        startMain();
        // The first startMain only primes App.dataManager; the activity it returns is not used.
        idleUntil("cities and brands", () -> !App.dataManager.getCities().isEmpty() && !App.dataManager.getBrands().isEmpty());

        // The link's path gives the city, brand and model keys in that order.
        startMainFromLink("evneria-offers/pune/zentra/zentra-aura");

        CarOffersActivity offers = follow(CarOffersActivity.class);
        RecyclerView list = offers.findViewById(R.id.vouchers_list);
        // Both parts hold together only once rows exist and the variant loader is hidden, so no
        // rows are read mid-load.
        idleUntil("the offers", () -> count(list) > 0 && offers.findViewById(R.id.variant_offers_loading_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, offers.findViewById(R.id.offers_panel).getVisibility());
        for (int i = 0; i < count(list); i++) {
            String car = ((TextView) row(list, i).findViewById(R.id.car_name)).getText().toString();
            // Every listed offer must be for the linked model, so an offer for another Zentra
            // model fails here.
            assertTrue(car, car.startsWith("Zentra Aura"));
        }
    }

    @Test
    public void homeOfferCardShowsWhatTheOffersAreWorthAndLeadsToTheOfferCities() {
        MainActivity main = startMain();
        RecyclerView home = main.findViewById(R.id.recyclerview);

        idleUntil("the offer card", () -> offerCard(home) != null
                && ((TextView) offerCard(home).findViewById(R.id.tvAmount)).getText().length() > 2);
        View card = offerCard(home);
        String worth = ((TextView) card.findViewById(R.id.tvAmount)).getText().toString();
        // The amount must be "₹ " followed by a number with no leading zero and no separators: "₹
        // 45000" matches, while "₹ 0" and "₹ 45,000" do not.
        assertTrue(worth, worth.matches("\u20b9 [1-9][0-9]*"));

        card.performClick();
        // follow throws if CityWithOfferActivity was never started, so this call is itself the
        // assertion.
        follow(CityWithOfferActivity.class);
    }

    /** The home card that shows the offers' worth. */
    private static View offerCard(RecyclerView home) {
        for (int i = 0; i < count(home); i++) {
            // The card is recognised by holding a tvAmount view, and the first such row is used.
            if (row(home, i).findViewById(R.id.tvAmount) != null) {
                return row(home, i);
            }
        }
        // null keeps the wait going while the home list has no such card.
        return null;
    }

    /** Drawer "offers", the city, the brand and the model, then "get offers". */
    private static CarOffersActivity offersFor(String city, String brand, String modelName) {
        MainActivity main = startMain();
        openDrawerItem(main, 8);
        CityWithOfferActivity cities = follow(CityWithOfferActivity.class);
        RecyclerView cityList = cities.findViewById(R.id.rv_area_list);
        idleUntil("the cities with offers", () -> count(cityList) > 0);
        for (int i = 0; i < count(cityList); i++) {
            // City rows are TextViews themselves and are matched by exact text; if the city is
            // missing, no screen is started and follow below fails.
            if (city.equals(((TextView) row(cityList, i)).getText().toString())) {
                row(cityList, i).performClick();
            }
        }

        CarOffersActivity offers = follow(CarOffersActivity.class);
        // the screen gets the city's key as its path and shows the city's name
        assertEquals("Find Offers in " + city, offers.tvOfferInCity.getText().toString());
        idleUntil("the brands", () -> offers.findViewById(R.id.pb_spinner_brand).getVisibility() == View.GONE);
        ((Spinner) offers.findViewById(R.id.brand_spinner_main)).setText(brand);
        Spinner model = offers.findViewById(R.id.model_spinner_main);
        idleUntil("the models", () -> offers.findViewById(R.id.pb_spinner_model).getVisibility() == View.GONE);
        model.setText(modelName);
        // getSelectedDataItem being non-null shows that the typed model name matched an entry.
        assertNotNull(model.getSelectedDataItem());
        offers.findViewById(R.id.get_offers_button).performClick();

        RecyclerView list = offers.findViewById(R.id.vouchers_list);
        idleUntil("the offers", () -> count(list) > 0);
        return offers;
    }

    private static void fillLeadForm(OfferLeadInfoActivity lead, String name) {
        ((TextView) lead.findViewById(R.id.et_name)).setText(name);
        ((TextView) lead.findViewById(R.id.et_phone_number)).setText("9876543210");
        ((TextView) lead.findViewById(R.id.et_email)).setText("asha@example.com");
        Spinner period = lead.findViewById(R.id.spinner);
        // The period is chosen by the text of the within_one_week string.
        period.setText(lead.getString(R.string.within_one_week));
        ((TextView) lead.findViewById(R.id.et_offer_pin_code)).setText("110005");
    }
}
