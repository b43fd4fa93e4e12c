/*
 * Walks the used-car screens end to end against the inherited stub server, using Robolectric to
 * build each activity from the intent the previous screen started. Most tests begin in
 * openUsedCars, which opens MainActivity at position 10. listingView then answers the city picker
 * by hand: it builds the picker from its start intent, taps a city and feeds the picker's result
 * back to MainActivity with receiveResult. The filter screen's result reaches search the same way.
 * whileTheServerIsDown stops the shared server for tests of error states and starts it again on
 * the same port. find lays a RecyclerView out at a fixed size before searching its views for text,
 * since an unmeasured list has no rows.
 */
package com.evneria.india.usedcars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.ContactDealerActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.uc.SimilarCarsActivity;
import com.evneria.india.activity.uc.UCDetailActivity;
import com.evneria.india.activity.uc.city.UCSelectCityActivity;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.activity.uc.search.UCCarSearchActivity;
import com.evneria.india.fragment.uc.search.UCFilterActivity;
import com.evneria.india.fragment.uc.UCListingFragment;
import com.evneria.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 27 and 28: used cars from the drawer position the home card opens, through the city
 * picker, the listing, search and filters, to a car's details and its dealer.
 */
public class UsedCarsTest extends AppTest {

    /**
     * The stub data has three Mumbai cars. Two are diesel, as the filter step checks.
     */
    @Test
    public void cityThenListThenFilterThenDetail() {
        RecyclerView cars = openListing("Mumbai");
        idleUntil("Mumbai listings", () -> count(cars) == 3);

        UCCarSearchActivity search = openSearch(cars);
        search.findViewById(R.id.fab_content_search).performClick();
        // The search screen's fab starts the filter screen, which is built here from that intent.
        ActivityController<UCFilterActivity> filters = follow(UCFilterActivity.class);
        RecyclerView rows = filters.get().findViewById(R.id.fragment_filter_select_list);
        // First the "Fuel type" row is picked in the category list, then "Diesel" in the options
        // list that it fills.
        clickRow(rows, "Fuel type");
        RecyclerView options = filters.get().findViewById(R.id.fragment_filter_options_list);
        clickRow(options, "Diesel");
        // The options list is confirmed before the category list, and the idle between lets the
        // options screen close first.
        filters.get().findViewById(R.id.fragment_filter_options_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filters.get().findViewById(R.id.fragment_filter_select_done).performClick();
        assertTrue(filters.get().isFinishing());
        // The result is delivered by hand, pairing search's started-for-result intent with the
        // filter screen's result intent.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(filters.get()).getResultIntent());

        RecyclerView results = search.findViewById(R.id.search_results);
        // The search refreshes asynchronously, so the test waits for the list to drop from 3 to 2
        // rows.
        idleUntil("diesel cars", () -> count(results) == 2);
        // The title is read before the click so that the details screen can be checked against it.
        String title = text(row(results, 0), R.id.text_view_title);
        row(results, 0).performClick();
        UCDetailActivity detail = follow(UCDetailActivity.class).get();
        idleUntil("car details", () -> title.equals(text(detail, R.id.tv_car_name)));
        assertEquals("Diesel", text(detail, R.id.tv_fuel_type));

        RecyclerView similar = detail.findViewById(R.id.recycler_view);
        idleUntil("similar cars", () -> count(similar) > 0);
        String similarName = text(row(similar, 0), R.id.tv_car_name);
        row(similar, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A similar car opens inside frmMain of the same details activity, not as a new activity.
        // The wait rechecks tv_car_name because the content under frmMain is replaced.
        View opened = detail.findViewById(R.id.frmMain);
        idleUntil("similar car details", () -> opened.findViewById(R.id.tv_car_name) != null
                && similarName.equals(text(opened, R.id.tv_car_name)));
    }

    @Test
    public void searchByModel() {
        RecyclerView cars = openListing("New Delhi");
        idleUntil("New Delhi listings", () -> count(cars) == 5);
        UCCarSearchActivity search = openSearch(cars);
        ((EditText) search.findViewById(R.id.edittext_content_search)).setText("ridge");
        RecyclerView results = search.findViewById(R.id.search_results);
        // Of the five New Delhi cars, only one matches.
        idleUntil("Ridge only", () -> count(results) == 1);
        assertEquals("Kovalt Ridge 2.2 D MX MT", text(row(results, 0), R.id.text_view_title));
    }

    @Test
    public void contactDealerNeedsTheRightCode() {
        RecyclerView cars = openListing("Mumbai");
        idleUntil("Mumbai listings", () -> count(cars) == 3);
        row(cars, 0).performClick();
        UCDetailActivity detail = follow(UCDetailActivity.class).get();
        idleUntil("car details", () -> !text(detail, R.id.tv_car_name).isEmpty());
        // The phone button on the details screen opens the contact-dealer form.
        detail.findViewById(R.id.tv_btn_phone).performClick();

        ContactDealerActivity contact = follow(ContactDealerActivity.class).get();
        askForACode(contact);
        // The code is taken from the stub server for the number typed in askForACode.
        String code = server.getOtp("9876501234");

        ((EditText) contact.findViewById(R.id.et_pin)).setText(code.equals("1111") ? "2222" : "1111");
        contact.findViewById(R.id.submit).performClick();
        // The form is back once submit is visible again and the progress view is not, which means
        // the refused request has finished.
        idleUntil("refusal", () -> contact.findViewById(R.id.submit).getVisibility() == View.VISIBLE
                && contact.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        // A wrong code must record no lead, and the code entry stays on screen.
        assertTrue(server.getLeads("lead").isEmpty());
        assertNotNull(contact.findViewById(R.id.otp_layout));

        ((EditText) contact.findViewById(R.id.et_pin)).setText(code);
        contact.findViewById(R.id.submit).performClick();
        // dealer_name is null until the dealer view is inflated, hence the null check before
        // reading its text.
        idleUntil("dealer info", () -> contact.findViewById(R.id.dealer_name) != null
                && !text(contact, R.id.dealer_name).isEmpty());
        assertEquals("Mumbai Wheels", text(contact, R.id.dealer_name));
        assertEquals(1, server.getLeads("lead").size());
        // Exactly one lead, carrying the phone number from the form.
        assertEquals("9876501234", server.getLeads("lead").get(0).get("phone"));

        RecyclerView otherCars = contact.findViewById(R.id.recyclerview);
        idleUntil("dealer's other cars", () -> count(otherCars) > 0);
        row(otherCars, 0).performClick();
        // follow yields a SimilarCarsActivity, and assigning it to a UCDetailActivity variable
        // only compiles because it is a subclass.
        UCDetailActivity similar = follow(SimilarCarsActivity.class).get();
        idleUntil("recommended car", () -> !text(similar, R.id.tv_car_name).isEmpty());
    }

    @Test
    public void unknownDealerGivesTheFormBackWithAMessage() {
        // The dealer id matches no dealer in the stub data, and the remaining arguments are passed
        // as given.
        Intent intent = ContactDealerActivity.getIntent(RuntimeEnvironment.getApplication(), "no-such-dealer",
                "Kovalt Ridge", "1", "1", "1");
        ContactDealerActivity contact = Robolectric.buildActivity(ContactDealerActivity.class, intent).setup().get();
        askForACode(contact);

        ((EditText) contact.findViewById(R.id.et_pin)).setText(server.getOtp("9876501234"));
        contact.findViewById(R.id.submit).performClick();
        idleUntil("the form back", () -> contact.findViewById(R.id.submit).getVisibility() == View.VISIBLE
                && contact.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        // A getDecorView result is a View, so the non-laying-out find(View, String) searches the
        // whole window for the message.
        assertNotNull(find(contact.getWindow().getDecorView(), "Something Went Wrong"));
        assertTrue(server.getLeads("lead").isEmpty());
    }

    @Test
    public void recommendedCarThatCantBeFetchedSaysSo() throws IOException {
        whileTheServerIsDown(() -> {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimilarCarsActivity.class).putExtra("guid", "1");
            SimilarCarsActivity similar = Robolectric.buildActivity(SimilarCarsActivity.class, intent).setup().get();
            // With the server stopped, the screen must fill tv_error and hide its progress bar.
            idleUntil("the error", () -> !text(similar, R.id.tv_error).isEmpty());
            assertEquals(View.GONE, similar.findViewById(R.id.progressBar).getVisibility());
        });
    }

    @Test
    public void recentlyAddedCarsThatCantBeFetchedSaySo() throws IOException {
        whileTheServerIsDown(() -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
            ((RecyclerView) main.findViewById(R.id.recyclerview)).scrollToPosition(2);
            idleUntil("the recently added cars' message", () -> main.findViewById(R.id.tvNoCarsFound) != null
                    && main.findViewById(R.id.tvNoCarsFound).getVisibility() == View.VISIBLE);
            assertEquals("No Internet", text(main, R.id.tvNoCarsFound));
            assertEquals(View.GONE, main.findViewById(R.id.progressCars).getVisibility());
        });
    }

    @Test
    public void viewedCarsAreRecalledLastSeenFirst() {
        RecyclerView cars = openListing("Mumbai");
        idleUntil("Mumbai listings", () -> count(cars) == 3);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each pass opens row i from the same listing and follows the details screen it
            // starts.
            row(cars, i).performClick();
            UCDetailActivity detail = follow(UCDetailActivity.class).get();
            idleUntil("car details", () -> !text(detail, R.id.tv_car_name).isEmpty());
            // Names are added at the front, so after rows 0 and 1 the list reads [row 1's name,
            // row 0's name], last seen first.
            seen.add(0, text(detail, R.id.tv_car_name));
        }

        // what the home feed's recently viewed card lists
        LiveData<List<ClassifiedItem>> recent = EvneRiaDB.getEvneRiaDB().getClassifiedDao().loadAll();
        // LiveData loads only while observed, and without this no-op observer getValue would stay
        // null.
        recent.observeForever(items -> { });
        idleUntil("both cars saved", () -> recent.getValue() != null && recent.getValue().size() == 2);
        List<String> recalled = new ArrayList<>();
        for (ClassifiedItem car : recent.getValue()) {
            // Brand, model and variant joined with spaces must equal the name the details screen
            // showed, or the comparison fails.
            recalled.add(car.getBrand() + " " + car.getModel() + " " + car.getVariant());
        }
        assertEquals(seen, recalled);
    }

    @Test
    public void turningTheCityPickerKeepsOneList() {
        openUsedCars();
        ActivityController<UCSelectCityActivity> picker = follow(UCSelectCityActivity.class);
        // recreate rebuilds the picker as a configuration change would. One child in the container
        // means its fragment was not added a second time.
        picker.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) picker.get().findViewById(R.id.container_fragment)).getChildCount());
    }

    @Test
    public void cityPickerThatCantLoadItsCitiesSaysSo() throws IOException {
        whileTheServerIsDown(() -> {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UCSelectCityActivity.class);
            UCSelectCityActivity picker = Robolectric.buildActivity(UCSelectCityActivity.class, intent).setup().get();
            // Without the server, the city list fails. The error view must show and the progress
            // bar must be gone.
            idleUntil("the error", () -> picker.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, picker.findViewById(R.id.progressbar).getVisibility());
        });
    }

    @Test
    public void turningTheCarDetailsKeepsOneCar() {
        RecyclerView cars = openListing("Mumbai");
        idleUntil("Mumbai listings", () -> count(cars) == 3);
        row(cars, 0).performClick();
        ActivityController<UCDetailActivity> detail = follow(UCDetailActivity.class);
        idleUntil("car details", () -> !text(detail.get(), R.id.tv_car_name).isEmpty());
        String car = text(detail.get(), R.id.tv_car_name);
        // After recreation the details reload, and the same car must appear with one child in
        // two_pane_content.
        detail.recreate();
        idleUntil("car details again", () -> !text(detail.get(), R.id.tv_car_name).isEmpty());
        assertEquals(car, text(detail.get(), R.id.tv_car_name));
        assertEquals(1, ((ViewGroup) detail.get().findViewById(R.id.two_pane_content)).getChildCount());
    }

    @Test
    public void reportingAProblemNeedsAReason() {
        RecyclerView cars = openListing("Pune");
        idleUntil("Pune listings", () -> count(cars) > 0);
        row(cars, 0).performClick();
        UCDetailActivity detail = follow(UCDetailActivity.class).get();
        detail.findViewById(R.id.report_problem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment report = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("UCReport");
        // Sending the report with no reason selected must leave the dialog open under its
        // "UCReport" tag.
        report.getView().findViewById(R.id.btn_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("UCReport"));

        ((RadioButton) report.getView().findViewById(R.id.rb_report_sold)).setChecked(true);
        // Once the sold reason is checked, sending dismisses the dialog.
        report.getView().findViewById(R.id.btn_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("UCReport"));
    }

    /** Opens used cars and picks the city in the picker the listing opens first. */
    private static RecyclerView openListing(String city) {
        MainActivity main = openUsedCars();
        // rv_uc is looked up in the listing fragment's view returned after the city is chosen.
        return listingView(main, city).findViewById(R.id.rv_uc);
    }

    /** The listing's location bar opens the search screen. */
    private static UCCarSearchActivity openSearch(RecyclerView cars) {
        ((View) cars.getParent()).findViewById(R.id.tv_location).performClick();
        // Clicking the location bar, a sibling of the list under the same parent, starts the
        // search screen.
        return follow(UCCarSearchActivity.class).get();
    }

    /**
     * The text may sit deep inside a row, so the loop climbs to the row view, the list's direct
     * child, and clicks that. The assert before the loop stops a null from reaching it.
     */
    private static void clickRow(RecyclerView list, String text) {
        View view = find(list, text);
        assertNotNull("no row " + text, view);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What Navigator.navigateToMainScreen(activity, 10) starts; with no city chosen yet, the city picker opens. */
    private static MainActivity openUsedCars() {
        // Position 10 opens the used-car listing. Its fragment is tagged with its full class name,
        // which the wait polls for.
        Intent usedCars = MainActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, usedCars).setup().get();
        idleUntil("used cars screen", () -> main.getSupportFragmentManager()
                .findFragmentByTag(UCListingFragment.class.getName()) != null);
        return main;
    }

    /** Picks the city in the city picker the listing opened and hands the choice back. */
    private static View listingView(MainActivity main, String city) {
        // The same request intent starts the picker and is the key receiveResult matches the
        // result to.
        Intent request = nextStarted(UCSelectCityActivity.class);
        ActivityController<UCSelectCityActivity> picker = Robolectric.buildActivity(UCSelectCityActivity.class, request).setup();
        RecyclerView cities = picker.get().findViewById(R.id.rv_area_list);
        idleUntil("city list", () -> find(cities, city) != null);
        find(cities, city).performClick();
        // Tapping a city must finish the picker before its result intent is handed back.
        assertTrue(picker.get().isFinishing());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment listing = main.getSupportFragmentManager().findFragmentByTag(UCListingFragment.class.getName());
        // The listing must have its view by now, since callers search inside it.
        assertNotNull(listing.getView());
        return listing.getView();
    }

    /** Fills in the dealer form for Asha Rao and sends it, up to the entry of the code sent to her phone. */
    private static void askForACode(ContactDealerActivity contact) {
        ((EditText) contact.findViewById(R.id.et_name)).setText("Asha Rao");
        ((EditText) contact.findViewById(R.id.editText2)).setText("asha@example.com");
        ((EditText) contact.findViewById(R.id.et_phone)).setText("9876501234");
        ((CheckBox) contact.findViewById(R.id.cb_tnc)).setChecked(true);
        // The form has name, email, phone and the terms box set. The wait ends when the code entry
        // becomes visible.
        contact.findViewById(R.id.submit).performClick();
        idleUntil("code entry", () -> contact.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
    }

    /** Runs the steps while the stub server is down, and starts it again after them. */
    private static void whileTheServerIsDown(Runnable steps) throws IOException {
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = server.getPort();
        server.stop();
        try {
            steps.run();
        } finally {
            server = StubServer.start(port);
        }
    }

    static <T extends Activity> ActivityController<T> follow(Class<T> screen) {
        // Builds the class given from the next intent that nextStarted returns for it, and runs
        // setup so the screen is created and resumed.
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup();
    }

    /** The first view under the list showing this text. */
    static View find(RecyclerView list, String text) {
        // The list is laid out first, because an unlaid RecyclerView has no row views to search.
        layout(list);
        return find((View) list, text);
    }

    private static View find(View view, String text) {
        // contentEquals compares the TextView's CharSequence directly, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first match, or null if no
            // view shows the text.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(RecyclerView list) {
        // A fixed 1080 by 8000 exact size forces a layout tall enough to create many rows without
        // a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    static String text(Activity activity, int id) {
        // Throws if the id is missing or is not a TextView. The Activity and View overloads differ
        // only in where the lookup starts.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
