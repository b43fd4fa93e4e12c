/*
 * Tests the test drive dialog opened from the model page's booking panel. The openForm helper
 * waits for the panel and then for the dialog's cities. It picks Pune and the only showroom
 * offered, after which the phone number, name and email are typed. One test follows a valid form
 * to a lead on the stub server, after which the dialog closes. Other tests check the phone
 * validation, recreation of the activity, leaving the page mid-request, and a null city list.
 */
package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.fragment.dialog.BookTestDriveDialogFragment;
import com.evneria.india.model.CityModel;
import com.evneria.stubserver.StubLead;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Job 12: booking a test drive at a showroom from the model page, and the form's checks.
 */
public class TestDriveTest extends AreaBTest {

    @Test
    public void testDriveRequestReachesTheShowroom() {
        ModelActivity page = openModelPage("zentra-aura");
        View form = openForm(page);
        // Pune's prices come from the server after the city is picked.
        idleUntil("Pune's prices", () -> "4.94 - 6.18 Lakh".equals(text(form, R.id.car_price)));

        fillIn(form, "Asha Rao", "asha@example.com", "9876543210");
        form.findViewById(R.id.submit_button).performClick();
        // The lead reaches the stub server first. The dialog is then expected to close.
        idleUntil("the lead", () -> server.getLeads("TestDriveRequestDto").size() == 1);
        idleUntil("the confirmation", () -> dialog(page, BookTestDriveDialogFragment.class) == null);

        StubLead lead = server.getLeads("TestDriveRequestDto").get(0);
        assertEquals("Asha Rao", lead.get("name"));
        assertEquals("9876543210", lead.get("phone"));
        assertEquals("asha@example.com", lead.get("email"));
        assertEquals("zentra-aura", lead.get("modelKey"));
        // The showroom key comes from the showroom picked for the chosen city.
        assertTrue(lead.get("showroomKey").startsWith("zentra-pune-"));
        assertTrue(shows(page, page.getString(R.string.message_test_booking_success)));
    }

    @Test
    public void invalidPhoneIsRefused() {
        ModelActivity page = openModelPage("zentra-aura");
        View form = openForm(page);

        fillIn(form, "Asha Rao", "asha@example.com", "98765");
        form.findViewById(R.id.submit_button).performClick();
        settle();

        // A five-digit phone is refused on the field itself, and no lead is sent.
        assertEquals(page.getString(R.string.error_phone_number), ((EditText) form.findViewById(R.id.user_phone)).getError().toString());
        assertTrue(server.getLeads("TestDriveRequestDto").isEmpty());
    }

    @Test
    public void testDriveFormLoadsAfterARotation() {
        startMainFromLink("newcars/model/zentra-aura");
        ActivityController<ModelActivity> screen = followController(ModelActivity.class);
        idleUntil("the booking panel", () -> screen.get().findViewById(R.id.booking_panel).getVisibility() == View.VISIBLE);
        click(screen.get(), R.id.btn_book_test_drive);
        // Recreating the activity with the dialog open: the restored dialog must still load its
        // cities.
        screen.recreate();
        settle();
        View form = dialog(screen.get(), BookTestDriveDialogFragment.class).getView();
        idleUntil("the cities", () -> form.findViewById(R.id.spinners_wrapper).getVisibility() == View.VISIBLE);
    }

    @Test
    public void testDriveConfirmedAfterThePageWasLeft() {
        startMainFromLink("newcars/model/zentra-aura");
        ActivityController<ModelActivity> screen = followController(ModelActivity.class);
        View form = openForm(screen.get());
        fillIn(form, "Asha Rao", "asha@example.com", "9876543210");
        form.findViewById(R.id.submit_button).performClick();
        // The page is paused, saved and stopped right after submitting. The lead must still arrive
        // and the dialog must still close.
        screen.pause().saveInstanceState(new Bundle()).stop();
        idleUntil("the lead", () -> server.getLeads("TestDriveRequestDto").size() == 1);
        idleUntil("the confirmation", () -> dialog(screen.get(), BookTestDriveDialogFragment.class) == null);
    }

    @Test
    public void failedCityRequestKeepsTheFormOpen() {
        ModelActivity page = openModelPage("zentra-aura");
        idleUntil("the booking panel", () -> page.findViewById(R.id.booking_panel).getVisibility() == View.VISIBLE);
        click(page, R.id.btn_book_test_drive);
        // What GetCitiesViaShowroomsTask hands over when the cities request fails.
        dialog(page, BookTestDriveDialogFragment.class).setCities(null);
        settle();
        assertNotNull(dialog(page, BookTestDriveDialogFragment.class));
    }

    /** Opens the test drive form from the booking panel and picks Pune and its showroom. */
    private static View openForm(ModelActivity page) {
        idleUntil("the booking panel", () -> page.findViewById(R.id.booking_panel).getVisibility() == View.VISIBLE);
        click(page, R.id.btn_book_test_drive);
        View form = dialog(page, BookTestDriveDialogFragment.class).getView();
        // The city spinner is used only once spinners_wrapper is visible.
        idleUntil("the cities", () -> form.findViewById(R.id.spinners_wrapper).getVisibility() == View.VISIBLE);

        Spinner cities = form.findViewById(R.id.spinner_city);
        int pune = -1;
        // The loop starts at 1, so position 0 is never chosen. If more than one city is named
        // Pune, the last one is kept.
        for (int i = 1; i < cities.getCount(); i++) {
            if ("Pune".equals(((CityModel) cities.getItemAtPosition(i)).getCity())) {
                pune = i;
            }
        }
        // pune stays -1 when no city matches, so the assertion fails with this message.
        assertTrue("Pune is not offered", pune > 0);
        cities.setSelection(pune);
        settle();
        Spinner showrooms = form.findViewById(R.id.spinner_showrooms);
        // The showroom spinner holds two entries, and position 1 is selected, as with the cities.
        assertEquals(2, showrooms.getCount());
        showrooms.setSelection(1);
        settle();
        return form;
    }

    /**
     * Fills only the name, email and phone fields. The city and showroom must already be picked,
     * as openForm does.
     */
    private static void fillIn(View form, String name, String email, String phone) {
        type(form, R.id.user_name, name);
        type(form, R.id.user_email, email);
        type(form, R.id.user_phone, phone);
    }
}
