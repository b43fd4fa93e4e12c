/*
 * Drives the model page's booking request dialog against the stub server. The first test picks
 * Pune and a variant, checks the ex-showroom price, submits contact details and reads back the
 * lead the stub recorded. The other two tests check that the form still loads after the activity
 * is recreated, and that a request submitted just before the page is stopped still reaches the
 * server and closes the dialog.
 */
package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.fragment.dialog.BookingRequestDialogFragment;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.util.Utils;
import com.evneria.stubserver.StubLead;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 13: a booking request for a variant at a showroom, with the variant's ex-showroom price in
 * the chosen city.
 */
public class BookingRequestTest extends AreaBTest {

    @Test
    public void bookingRequestShowsThePriceAndReachesTheShowroom() {
        ModelActivity page = openModelPage("zentra-aura");
        click(page, R.id.btn_request_booking);
        View form = dialog(page, BookingRequestDialogFragment.class).getView();
        // The test takes the required-info container turning visible as the sign that the cities
        // have arrived.
        idleUntil("the cities", () -> form.findViewById(R.id.compose_required_info_container).getVisibility() == View.VISIBLE);

        Spinner variants = form.findViewById(R.id.variant_spinner);
        // Prices count as loaded only when the variant spinner holds the three variants the test
        // expects and the progress panel is gone, and both are checked together.
        idleUntil("the first city's prices", () -> variants.getCount() == 3
                && form.findViewById(R.id.progress_panel).getVisibility() == View.GONE);

        Spinner cities = form.findViewById(R.id.city_spinner);
        // Pune is chosen by its city name rather than by position; if Pune is missing, the
        // selection stays put and the price assertions below fail.
        for (int i = 0; i < cities.getCount(); i++) {
            if ("Pune".equals(((CityModel) cities.getItemAtPosition(i)).getCity())) {
                cities.setSelection(i);
            }
        }
        // settle lets the spinner's selection callback run, which can start a new price request,
        // and the wait then holds until the progress panel is hidden again.
        settle();
        idleUntil("the prices in Pune", () -> form.findViewById(R.id.progress_panel).getVisibility() == View.GONE);
        for (int i = 0; i < variants.getCount(); i++) {
            if ("1.2 VX MT".equals(((VariantExtended) variants.getItemAtPosition(i)).getModelName())) {
                variants.setSelection(i);
            }
        }
        settle();
        // 5.59 lakh with Pune's price factor of 1.01.
        assertEquals(Utils.getAmountText(564600), text(form, R.id.exshowroom_price));
        assertEquals("Ex-showroom price in Pune", text(form, R.id.exshowroom_price_label));

        type(form, R.id.compose_name, "Asha Rao");
        type(form, R.id.compose_email, "asha@example.com");
        type(form, R.id.compose_phone, "9876543210");
        form.findViewById(R.id.submit_request_button).performClick();
        idleUntil("the lead", () -> server.getLeads("BookingRequestDto").size() == 1);
        // The dialog is looked up with its class's simple name as the fragment tag, so null here
        // means it was dismissed.
        idleUntil("the confirmation", () -> dialog(page, BookingRequestDialogFragment.class) == null);

        StubLead lead = server.getLeads("BookingRequestDto").get(0);
        assertEquals("Asha Rao", lead.get("name"));
        assertEquals("zentra-aura-1-2-vx-mt", lead.get("variantKey"));
        // Only the prefix is checked, since the test does not choose which Pune showroom gets the
        // lead.
        assertTrue(lead.get("showroomKey").startsWith("zentra-pune-"));
        assertEquals(page.getString(R.string.request_for_booking_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookingFormLoadsAfterARotation() {
        startMainFromLink("newcars/model/zentra-aura");
        ActivityController<ModelActivity> screen = followController(ModelActivity.class);
        idleUntil("the model", () -> screen.get().mModelExtended != null);
        settle();
        click(screen.get(), R.id.btn_request_booking);
        // recreate rebuilds the activity as a configuration change would, so the form is read
        // again from the new activity rather than from the destroyed one.
        screen.recreate();
        settle();
        View form = dialog(screen.get(), BookingRequestDialogFragment.class).getView();
        idleUntil("the cities", () -> form.findViewById(R.id.compose_required_info_container).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bookingRequestSentAfterThePageWasLeft() {
        startMainFromLink("newcars/model/zentra-aura");
        ActivityController<ModelActivity> screen = followController(ModelActivity.class);
        idleUntil("the model", () -> screen.get().mModelExtended != null);
        settle();
        click(screen.get(), R.id.btn_request_booking);
        View form = dialog(screen.get(), BookingRequestDialogFragment.class).getView();
        idleUntil("the prices", () -> ((Spinner) form.findViewById(R.id.variant_spinner)).getCount() == 3
                && form.findViewById(R.id.progress_panel).getVisibility() == View.GONE);
        type(form, R.id.compose_name, "Asha Rao");
        type(form, R.id.compose_email, "asha@example.com");
        type(form, R.id.compose_phone, "9876543210");
        form.findViewById(R.id.submit_request_button).performClick();
        // pause, saveInstanceState and stop follow the order Android uses when the page is left,
        // right after the submit.
        screen.pause().saveInstanceState(new Bundle()).stop();
        idleUntil("the lead", () -> server.getLeads("BookingRequestDto").size() == 1);
        // The dialog must still close even though the activity is stopped.
        idleUntil("the confirmation", () -> dialog(screen.get(), BookingRequestDialogFragment.class) == null);
    }
}
