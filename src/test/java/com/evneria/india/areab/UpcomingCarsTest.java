/*
 * Drives the upcoming-car screens under Robolectric against the stub server. Each test opens
 * MainActivity from a site link, follows the activity the app started, and checks the loaded views
 * or the leads the server recorded. In the model tests openUpcoming comes first, since it returns
 * only once mModelExtended is set and the looper has settled. openAlertForm then taps the alert
 * button and returns the AlertMeDialogFragment's view, which fillIn fills with a fixed name and
 * phone and the given email. The rotation test recreates the activity between opening and filling
 * the form, so it looks the dialog up again on the new instance.
 */
package com.evneria.india.areab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.evneria.india.R;
import com.evneria.india.activity.upcoming.UpcomingModelActivity;
import com.evneria.india.activity.upcoming.UpcomingSearchActivity;
import com.evneria.india.fragment.dialog.AlertMeDialogFragment;
import com.evneria.india.model.Brand;
import com.evneria.stubserver.StubLead;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 15: an upcoming car from its link with its alternatives and the brand's cars on sale, the
 * launch alert, and the search of upcoming cars by brand and by name.
 */
public class UpcomingCarsTest extends AreaBTest {

    @Test
    public void upcomingCarShowsAlternativesAndCarsOnSale() {
        UpcomingModelActivity page = openUpcoming("zentra-nova-ev");

        // Of its mates only the Kovalt Ridge is on sale; Zentra sells the Aura and the Stride.
        idleUntil("the alternatives", () -> count(page.findViewById(R.id.alternatives_recycler_view)) == 1);
        idleUntil("the cars on sale", () -> count(page.findViewById(R.id.on_sale_recycler_view)) == 2);
        // This is checked by waiting rather than by a single assert, so a later answer that hides
        // the wrapper is still caught.
        idleUntil("no other upcoming car of the brand",
                () -> page.findViewById(R.id.upcoming_cars_wrapper).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.similar_cars_on_sale_wrapper).getVisibility());
        // loaded: neither the spinner nor "Nothing found"
        assertFalse(page.findViewById(R.id.progress_img).isShown());
        assertFalse(page.findViewById(R.id.nothing_found).isShown());
    }

    @Test
    public void alertOnLaunchIsSent() {
        UpcomingModelActivity page = openUpcoming("zentra-nova-ev");
        View form = openAlertForm(page);

        fillIn(form, "asha@example.com");
        form.findViewById(R.id.alert_me).performClick();
        // The count must reach exactly 1; with no send, or with two sends, the condition never
        // holds.
        idleUntil("the lead", () -> server.getLeads("UpcomingCarRequestDto").size() == 1);
        // The dialog lookup returning null means the AlertMeDialogFragment has been dismissed
        // after the send.
        idleUntil("the confirmation", () -> dialog(page, AlertMeDialogFragment.class) == null);

        // Leads are grouped by the request type name "UpcomingCarRequestDto"; the first is checked
        // field by field against the opened model key and what fillIn typed.
        StubLead lead = server.getLeads("UpcomingCarRequestDto").get(0);
        assertEquals("zentra-nova-ev", lead.get("modelKey"));
        assertEquals("Asha Rao", lead.get("name"));
        assertEquals("9876543210", lead.get("phone"));
        // The success text comes from the string resource, so the check follows any change to its
        // wording.
        assertTrue(shows(page, page.getString(R.string.saved_to_successfully)));
    }

    @Test
    public void alertOnLaunchIsSentAfterARotation() {
        startMainFromLink("upcomingcars/model/zentra-nova-ev");
        ActivityController<UpcomingModelActivity> screen = followController(UpcomingModelActivity.class);
        // The wait reads screen.get() each time rather than a captured activity, because recreate
        // below swaps the instance the controller holds.
        idleUntil("the model", () -> screen.get().mModelExtended != null);
        settle();
        openAlertForm(screen.get());
        // recreate destroys and rebuilds the activity as a rotation would; the form view from
        // before it belongs to the old instance, so the restored dialog is fetched afresh.
        screen.recreate();
        settle();
        // Finding the AlertMeDialogFragment on the new instance shows the dialog survived the
        // recreation.
        View form = dialog(screen.get(), AlertMeDialogFragment.class).getView();

        fillIn(form, "asha@example.com");
        form.findViewById(R.id.alert_me).performClick();
        idleUntil("the lead", () -> server.getLeads("UpcomingCarRequestDto").size() == 1);
        assertEquals("zentra-nova-ev", server.getLeads("UpcomingCarRequestDto").get(0).get("modelKey"));
    }

    @Test
    public void alertFormRefusesABadEmail() {
        UpcomingModelActivity page = openUpcoming("zentra-nova-ev");
        View form = openAlertForm(page);

        // "asha@" has no domain part, so the email field must refuse it before any request goes
        // out.
        fillIn(form, "asha@");
        form.findViewById(R.id.alert_me).performClick();
        // settle gives any send the chance to reach the stub server, so the empty lead list below
        // means none was made.
        settle();

        assertEquals(page.getString(R.string.error_email), ((EditText) form.findViewById(R.id.email_edit_text)).getError().toString());
        assertTrue(server.getLeads("UpcomingCarRequestDto").isEmpty());
    }

    @Test
    public void brandSearchListsItsUpcomingCars() {
        startMainFromLink("upcomingcars/brand_search/kovalt");
        UpcomingSearchActivity search = follow(UpcomingSearchActivity.class);

        RecyclerView results = search.findViewById(R.id.search_results_recycler_view);
        // result_counter is read as text, so the count is compared as the string "1" for the
        // single Kovalt upcoming car.
        idleUntil("the results", () -> "1".equals(text(search, R.id.result_counter)));
        assertTrue(shows(row(results, 0), "Kovalt Terra"));
        // the brands the start loaded, beside "All"
        Spinner brands = search.findViewById(R.id.brand_choose);
        // 9 is the spinner's whole entry count with "All" included, so this checks the full brand
        // list and not just the selection.
        idleUntil("the brands", () -> brands.getCount() == 9);
        // The link's brand key "kovalt" must select the brand whose display name is "Kovalt".
        assertEquals("Kovalt", ((Brand) brands.getSelectedItem()).getBrandName());
    }

    @Test
    public void upcomingSearchFindsTheTypedCar() throws Exception {
        // A brand_search link with no brand key opens the search without a brand chosen, leaving
        // the typed name as the only filter.
        startMainFromLink("upcomingcars/brand_search");
        UpcomingSearchActivity search = follow(UpcomingSearchActivity.class);
        submitSearch(search, "Terra");
        idleUntil("the car found", () -> "1".equals(text(search, R.id.result_counter)));
        assertTrue(shows(row(search.findViewById(R.id.search_results_recycler_view), 0), "Kovalt Terra"));
    }

    private static UpcomingModelActivity openUpcoming(String modelKey) {
        startMainFromLink("upcomingcars/model/" + modelKey);
        UpcomingModelActivity page = follow(UpcomingModelActivity.class);
        // The test takes mModelExtended being set as the sign that the model's details have
        // arrived; settle then runs the work that answer queued.
        idleUntil("the model", () -> page.mModelExtended != null);
        settle();
        return page;
    }

    private static View openAlertForm(UpcomingModelActivity page) {
        // The dialog lookup right after the tap needs the tap's fragment transaction to have run.
        click(page, R.id.fragment_upcoming_model_alert_me);
        return dialog(page, AlertMeDialogFragment.class).getView();
    }

    private static void fillIn(View form, String email) {
        // Name and phone are fixed so the lead assertions can compare against "Asha Rao" and
        // "9876543210"; only the email varies between tests.
        type(form, R.id.name_edit_text, "Asha Rao");
        type(form, R.id.email_edit_text, email);
        type(form, R.id.phone_edit_text, "9876543210");
    }
}
