/*
 * Drives the finance screens as a user would. It opens MainActivity, expands the finance drawer
 * group, clicks one of its children and builds the next activity from the intent that click
 * started. openLoan, openOfferPage and openBankOffers each take the flow one step further than the
 * one before, and the tests start from whichever point they need. loanScreen keeps the loan
 * activity's controller so a test can recreate it. After each click or text change the main looper
 * is idled, and answers from the server are awaited with idleUntil. Each step's leads are then
 * read back from the server by step name.
 */
package com.evneria.india.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.CarInsuranceActivity;
import com.evneria.india.activity.CarLoanActivity;
import com.evneria.india.activity.CitySelectActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.fragment.DrawerFragment;
import com.evneria.india.fragment.finance.InsuranceInfoInputFragment;
import com.evneria.india.fragment.finance.OfferInformationInputFragment;
import com.evneria.india.fragment.finance.OfferListFragment;
import com.evneria.india.fragment.finance.PersonDetailLoanFragment;
import com.evneria.india.fragment.finance.ThankYouFragment;
import com.evneria.stubserver.StubLead;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import lib.utils.widgets.Spinner;

/**
 * Finance (drawer row 6): the car loan application from the applicant to the bank offers and the
 * thank-you page, and the car insurance quote request.
 */
public class FinanceTest extends AppTest {

    /**
     * Used both as the group to expand and as the base for the children's flat positions, with +1
     * for the loan and +2 for insurance.
     */
    private static final int FINANCE_GROUP = DrawerFragment.MENU_ID_FINANCE;
    private static final String NAME = "Asha Rao";
    private static final String PHONE = "9876543210";
    private static final String EMAIL = "asha@example.com";

    /**
     * Set by openLoan and kept so a test can recreate the activity.
     */
    private ActivityController<CarLoanActivity> loanScreen;

    @Test
    public void carLoanApplicationReachesTheThankYouPage() {
        // A salary of 90000 gets through to bank offers without the loan being cut.
        CarLoanActivity loan = openBankOffers("90000");

        ViewGroup offers = (ViewGroup) loan.findViewById(R.id.bank_offers_container);
        assertTrue(offers.getChildCount() > 0);
        // The first offer row's button opens the address page for that offer.
        offers.getChildAt(0).findViewById(R.id.get_offer).performClick();
        // The visible submit button and the current fragment together show that the address form
        // is ready to fill.
        idleUntil("the address page", () -> loan.findViewById(R.id.submitButton) != null
                && loan.findViewById(R.id.submitButton).getVisibility() == View.VISIBLE
                && current(loan) instanceof OfferInformationInputFragment);

        ((Spinner) loan.findViewById(R.id.educationQualifications)).setText("Graduate");
        setText(loan, R.id.panNumberET, "ABCDE1234F");
        setText(loan, R.id.numberOfDependantsET, "2");
        setText(loan, R.id.fatherNameET, "Ravi Rao");
        setText(loan, R.id.residentialAddressET, "12 MG Road, Pune");
        setText(loan, R.id.officeAddressET, "4 FC Road, Pune");
        // The agreement box is ticked before submitting, which sends the final details.
        loan.findViewById(R.id.agreement).performClick();
        loan.findViewById(R.id.submitButton).performClick();
        idleUntil("the thank-you page", () -> current(loan) instanceof ThankYouFragment);

        assertEquals(loan.getString(R.string.hello_user, NAME), text(loan, R.id.thankyou_message));
        assertEquals(loan.getString(R.string.no_result_freshness), text(loan, R.id.message));
        // Every step reached the server under the one lead id the first step handed out.
        String id = server.getLeads("customer-detail").get(0).getId();
        for (String step : new String[]{"car-detail", "occupation-detail", "offer-for-applicant", "offer-detail", "other-detail"}) {
            List<StubLead> leads = server.getLeads(step);
            assertEquals(step, 1, leads.size());
            assertEquals(step, id, leads.get(0).getId());
        }
        // The PAN entered on the address page must reach the last step as pan_number.
        assertEquals("ABCDE1234F", server.getLeads("other-detail").get(0).get("pan_number"));
    }

    @Test
    public void backFromTheAddressPageThenAnOfferAgain() {
        CarLoanActivity loan = openBankOffers("90000");
        ViewGroup offers = (ViewGroup) loan.findViewById(R.id.bank_offers_container);
        offers.getChildAt(0).findViewById(R.id.get_offer).performClick();
        idleUntil("the address page", () -> current(loan) instanceof OfferInformationInputFragment);

        // The click after going back goes through the offers container looked up earlier, so it
        // relies on the offer page showing that same view again.
        loan.onBackPressed();
        idleUntil("the offer page", () -> current(loan) instanceof OfferListFragment);
        offers.getChildAt(0).findViewById(R.id.get_offer).performClick();
        idleUntil("the address page again", () -> current(loan) instanceof OfferInformationInputFragment);
    }

    @Test
    public void addressPageLoadsAfterARotation() {
        CarLoanActivity loan = openBankOffers("90000");
        ((ViewGroup) loan.findViewById(R.id.bank_offers_container)).getChildAt(0).findViewById(R.id.get_offer).performClick();
        idleUntil("the address page", () -> current(loan) instanceof OfferInformationInputFragment);

        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        loanScreen.recreate();
        // loanScreen.get() returns the new instance, because the old one is destroyed.
        idleUntil("the address form", () -> loanScreen.get().findViewById(R.id.submitButton).getVisibility() == View.VISIBLE);
        List<StubLead> leads = server.getLeads("offer-detail");
        // Both the first load and the load after recreation send offer-detail, each time for the
        // same bank offer.
        assertEquals(2, leads.size());
        assertEquals(leads.get(0).get("bank_offer_id"), leads.get(1).get("bank_offer_id"));
    }

    @Test
    public void lowIncomeLowersTheLoanToWhatTheBanksLend() {
        // A salary of 30000 is low enough that the banks lend less than the amount asked for.
        CarLoanActivity loan = openOfferPage("30000");
        // Asks for the whole on-road price over one year.
        ((android.widget.SeekBar) loan.findViewById(R.id.loan_amount)).setProgress(100);
        loan.findViewById(R.id.get_offer_button).performClick();
        idleUntil("the bank offers", () -> ((ViewGroup) loan.findViewById(R.id.bank_offers_container)).getChildCount() > 0);

        // Half of a 30000 salary repays about two lakh in a year, far below the on-road price asked for.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(". Search modified"));
        // The slider is moved down from the full amount to what the banks offer.
        assertTrue(((android.widget.SeekBar) loan.findViewById(R.id.loan_amount)).getProgress() < 100);
    }

    @Test
    public void existingLoansMayBeLeftUnanswered() {
        // Skipping the existing-loans answer must still send the occupation step, exactly once.
        openOfferPage("90000", false);
        assertEquals(1, server.getLeads("occupation-detail").size());
    }

    @Test
    public void insuranceQuoteRequestCreatesTheLead() {
        CarInsuranceActivity insurance = openInsuranceForm();

        ((TextView) insurance.findViewById(R.id.model_name)).setText("Zentra Aura");
        // Choosing the model fetches its variants behind the page loader.
        assertEquals(View.VISIBLE, insurance.findViewById(R.id.page_loader).getVisibility());
        // The loader goes away once the variants for the entered model have come back.
        idleUntil("the variants", () -> insurance.findViewById(R.id.page_loader).getVisibility() == View.GONE);
        Spinner variant = (Spinner) insurance.findViewById(R.id.variant_name);
        ((Spinner) insurance.findViewById(R.id.fuel_type)).setText("Petrol");
        ((Spinner) insurance.findViewById(R.id.rto)).setText("Delhi North");
        variant.setText("1.2 E MT");
        assertNotNull(variant.getSelectedDataItem());
        // Next moves to the personal details panel, which shows the model chosen on the first
        // panel.
        click(insurance, R.id.next_button);
        assertEquals(View.VISIBLE, insurance.findViewById(R.id.personal_details_input_panel).getVisibility());
        assertEquals("Zentra Aura", text(insurance, R.id.model_name_display));

        setText(insurance, R.id.name, NAME);
        setText(insurance, R.id.email, EMAIL);
        setText(insurance, R.id.phone, PHONE);
        click(insurance, R.id.next_button);
        // A second next with the contact details sends the lead and opens the thank-you page.
        idleUntil("the thank-you page", () -> current(insurance) instanceof ThankYouFragment);

        assertEquals(insurance.getString(R.string.insurance_thank_you_message), text(insurance, R.id.message));
        List<StubLead> leads = server.getLeads("insurance");
        assertEquals(1, leads.size());
        // The model name entered by the user reaches the server as its key.
        assertEquals("zentra-aura", leads.get(0).get("model_key"));
        // The drawer path chose new car insurance, which arrives as the New type.
        assertEquals("New", leads.get(0).get("insurance_type"));
        assertEquals("1.2 E MT", leads.get(0).get("variant_name"));
        assertEquals(PHONE, leads.get(0).get("phone_number"));
    }

    @Test
    public void insuranceStepStopsWhenTheModelIsMissing() {
        CarInsuranceActivity insurance = openInsuranceForm();

        // Next with no model entered must stop on the first panel.
        click(insurance, R.id.next_button);

        assertEquals(insurance.getString(R.string.model_name_err), ((TextView) insurance.findViewById(R.id.model_name)).getError().toString());
        assertEquals(View.VISIBLE, insurance.findViewById(R.id.car_details_input_panel).getVisibility());
        assertEquals(View.GONE, insurance.findViewById(R.id.personal_details_input_panel).getVisibility());
        // No lead is sent when the check fails.
        assertTrue(server.getLeads("insurance").isEmpty());
    }

    @Test
    public void loanStopsWithoutACity() {
        CarLoanActivity loan = openLoan();
        // Name, phone and email are filled in, so the missing city is the only reason left for the
        // form to stop.
        setText(loan, R.id.evneria_finance_name_view, NAME);
        setText(loan, R.id.mobile_number, PHONE);
        setText(loan, R.id.evneria_finance_email_view, EMAIL);

        click(loan, R.id.evneria_finance_button);

        assertEquals(loan.getString(R.string.loan_finance_car_realm_city_error), ((TextView) loan.findViewById(R.id.evneria_finance_city_view)).getError().toString());
        assertNotNull(loan.findViewById(R.id.evneria_finance_city_view));
        // No lead is sent without a city.
        assertTrue(server.getLeads("customer-detail").isEmpty());
    }

    // ------------------------------------------------------------------ the flows as a user drives them

    private static DrawerFragment openDrawerGroup(MainActivity main) {
        // The drawer fragment is found by its container id. Expanding the group and idling lays
        // out its children so they can be clicked.
        DrawerFragment drawer = (DrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawer.drawerListView.expandGroup(FINANCE_GROUP);
        idle();
        return drawer;
    }

    /** Drawer: Finance, then "Car Loan" (the group's first child). */
    private CarLoanActivity openLoan() {
        // setup takes the activity through create, start and resume. The idle then runs any work
        // it has posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DrawerFragment drawer = openDrawerGroup(main);
        // While the groups before it are collapsed, a group's flat position is its index, so its
        // first child sits one row below it.
        drawer.drawerListView.performItemClick(null, FINANCE_GROUP + 1, 0);
        // getNextStartedActivity returns the intent the click started, without launching it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarLoanActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands the loan activity whatever extras the drawer put
        // in it.
        loanScreen = Robolectric.buildActivity(CarLoanActivity.class, next).setup();
        CarLoanActivity loan = loanScreen.get();
        idle();
        return loan;
    }

    /** Page 1 (applicant and city, picked in the city list), page 2 (personal and work details). */
    private CarLoanActivity openOfferPage(String salary) {
        // By default the existing-loans question is answered with no.
        return openOfferPage(salary, true);
    }

    private CarLoanActivity openOfferPage(String salary, boolean answerExistingLoans) {
        CarLoanActivity loan = openLoan();
        setText(loan, R.id.evneria_finance_name_view, NAME);
        setText(loan, R.id.mobile_number, PHONE);
        setText(loan, R.id.evneria_finance_email_view, EMAIL);
        click(loan, R.id.evneria_finance_city_view);
        // The city field starts the city list for a result. Its intent is captured so the list can
        // be built from it and its answer sent back.
        ShadowActivity.IntentForResult pick = shadowOf(loan).getNextStartedActivityForResult();
        assertEquals(CitySelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, pick.intent).setup().get();
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.rv_area_list);
        // Rows exist only once the operating cities have loaded into the adapter.
        idleUntil("the operating cities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Without a layout pass, the list has no child row views for the loop below to search.
        layout(list);
        View pune = null;
        // The rows are matched by text. If several matched, the last one would win.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Pune".equals(((TextView) list.getChildAt(i)).getText().toString())) {
                pune = list.getChildAt(i);
            }
        }
        assertNotNull(pune);
        pune.performClick();
        idle();
        // Clicking a city finishes the list with a result.
        assertTrue(cities.isFinishing());
        // The result is delivered to the loan activity by hand, matched to the captured request
        // intent.
        shadowOf(loan).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("Pune", text(loan, R.id.evneria_finance_city_view));

        click(loan, R.id.evneria_finance_button);
        // The car list must have loaded into the information panel before its fields are filled.
        idleUntil("the car list", () -> current(loan) instanceof PersonDetailLoanFragment
                && loan.findViewById(R.id.information_panel).getVisibility() == View.VISIBLE);
        setText(loan, R.id.car_name, "Zentra Aura");
        setText(loan, R.id.personal_finance_registration_type, "Individual");
        setText(loan, R.id.personal_finance_buying_status, loan.getString(R.string.finance_car_purchase_1_month));
        setText(loan, R.id.personal_finance_dob, "15/08/1990");
        ((ViewGroup) loan.findViewById(R.id.personal_finance_residence_type)).getChildAt(0).performClick();
        loan.findViewById(R.id.finance_car_residing_less_two_year).performClick();
        // The same clickable moves from the personal panel to the work panel here, and from the
        // work panel to the offer page further down.
        click(loan, R.id.start_date_clickable);
        idleUntil("the work panel", () -> loan.findViewById(R.id.professional_input_panel).getVisibility() == View.VISIBLE);

        loan.findViewById(R.id.loan_category_none).performClick();
        loan.findViewById(R.id.finance_car_employed).performClick();
        setText(loan, R.id.personal_finance_company_name, "Acme Software Pvt Ltd");
        setText(loan, R.id.personal_finance_work_exp, "3 - 5 years");
        setText(loan, R.id.personal_finance_salary, salary);
        if (answerExistingLoans) {
            loan.findViewById(R.id.loan_existing_no).performClick();
        }
        setText(loan, R.id.personal_finance_bank_account, "Savings account");
        click(loan, R.id.start_date_clickable);
        // The offer page counts as ready only once its full-page progress panel is gone.
        idleUntil("the offer page", () -> current(loan) instanceof OfferListFragment
                && loan.findViewById(R.id.complete_page_progress_panel).getVisibility() == View.GONE);
        // The car chosen on the personal panel carries over to the offer page.
        assertEquals("Zentra Aura", text(loan, R.id.car_name));
        return loan;
    }

    private CarLoanActivity openBankOffers(String salary) {
        CarLoanActivity loan = openOfferPage(salary);
        // Asking for offers fills the container with one row per bank offer, which the wait checks
        // for.
        loan.findViewById(R.id.get_offer_button).performClick();
        idleUntil("the bank offers", () -> ((ViewGroup) loan.findViewById(R.id.bank_offers_container)).getChildCount() > 0);
        return loan;
    }

    /** Drawer: Finance, then "Car Insurance", then "New car insurance". */
    private CarInsuranceActivity openInsuranceForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DrawerFragment drawer = openDrawerGroup(main);
        // The second child of the finance group, with id 1, opens the car insurance choices.
        drawer.drawerListView.performItemClick(null, FINANCE_GROUP + 2, 1);
        // The looper's clock is moved past MainActivity.DELAY_MILLIS so that the delayed work
        // putting the insurance choices on screen has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DELAY_MILLIS + 50));
        View newCar = main.findViewById(R.id.car_insurance2);
        assertNotNull(newCar);
        newCar.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarInsuranceActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<CarInsuranceActivity> controller = Robolectric.buildActivity(CarInsuranceActivity.class, next).setup();
        CarInsuranceActivity insurance = controller.get();
        // The action bar title confirms that the new car form was opened.
        assertEquals(insurance.getString(R.string.insurance_title_new_car), insurance.getSupportActionBar().getTitle().toString());
        // The form is usable once its fragment is in place and the models and RTOs have loaded
        // behind the page loader.
        idleUntil("the models and RTOs", () -> current(insurance) instanceof InsuranceInfoInputFragment
                && insurance.findViewById(R.id.page_loader).getVisibility() == View.GONE);
        return insurance;
    }

    // ------------------------------------------------------------------ helpers

    private static Fragment current(Activity activity) {
        // Idling first lets pending fragment transactions commit before the lookup.
        idle();
        FragmentActivity a = (FragmentActivity) activity;
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.container);
        // R.id.container is tried first, then R.id.layout_fragment, so the helper works whichever
        // of the two ids the activity hosts its fragments in.
        return f != null ? f : a.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    private static void layout(View view) {
        // Exact specs of 1080 by 4000 pixels give the list a fixed, tall size, so the layout
        // creates rows for its items.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the next step.
        idle();
    }

    private static void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
        // Idling lets listeners that react to the new text finish their work.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
