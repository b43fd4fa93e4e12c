/*
 * Robolectric tests of the sell-car flow, run through real views. openSellCar opens MainActivity
 * with a sellcar link and waits for SellCarFragment, and sellCarView waits until the fragment's
 * fields show. pickCar steps through SelectSellCarActivity row by row and passes its result back
 * to MainActivity. Every later screen is caught as a started intent and then built by hand, so
 * each step runs in the order tap, take the intent, build the activity. The leads the app posts
 * are read back from the stub server.
 */
package com.evneria.india.sellcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.sellcar.SelectSellCarActivity;
import com.evneria.india.activity.sellcar.SellCarActivity;
import com.evneria.india.activity.sellcar.SellCarTutorialActivity;
import com.evneria.india.fragment.sellcar.FinalSellFragment;
import com.evneria.india.fragment.sellcar.SellCarFragment;
import com.evneria.stubserver.StubLead;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Job 26: sell your car, from the "sellcar" link through the IBB car picker, the price quote, the
 * inspection booking and the contact details to the booked-inspection summary; the car picker's
 * search.
 */
public class SellCarTest extends AppTest {

    @Test
    public void pickCarGetQuoteScheduleConfirmShowsSummary() {
        MainActivity main = openSellCar();
        View form = sellCarView(main);
        pickCar(main, form);
        assertEquals("Zentra Aura 1.2 VX MT", text(form, R.id.car_types));

        Spinner years = form.findViewById(R.id.year_spinner);
        // Spinner index 3 is taken to be the current year minus two, the year the lead must carry
        // at the end.
        years.setSelection(3);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2);
        selectCity(form, "Mumbai");
        ((EditText) form.findViewById(R.id.get_price_quote_phone_edittext)).setText("9876543210");
        // With car, year, city and phone set, the quote button starts SellCarActivity.
        form.findViewById(R.id.get_price_quote_button).performClick();

        SellCarActivity sell = Robolectric.buildActivity(SellCarActivity.class, nextStarted(SellCarActivity.class)).setup().get();
        View schedule = sell.findViewById(R.id.contentPanel);
        // The quote comes from the stub server, and the estimate layout turns visible once it
        // arrives.
        idleUntil("price quote", () -> schedule.findViewById(R.id.est_price_layout).getVisibility() == View.VISIBLE);
        assertTrue(text(schedule, R.id.tv_price).endsWith("Lakh"));
        ViewGroup howItWorks = sell.findViewById(R.id.how_it_works_wrapper);
        assertEquals(sell.getString(R.string.how_it_works), ((TextView) howItWorks.getChildAt(0)).getText().toString());
        // The tutorial is only expected to be started here, not built, so the flow goes on in the
        // same SellCarActivity.
        howItWorks.performClick();
        nextStarted(SellCarTutorialActivity.class);

        ((EditText) schedule.findViewById(R.id.et_address)).setText("12 Marine Drive");
        ((EditText) schedule.findViewById(R.id.et_pincode)).setText("400002");
        // The date is picked through the dialog three days ahead, and the positive button confirms
        // it.
        schedule.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's listener write the chosen date into the field before
        // scheduling.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) schedule.findViewById(R.id.spinner_time)).setSelection(5);
        schedule.findViewById(R.id.btn_schedule).performClick();
        // The confirm button exists only once the contact step is in place.
        idleUntil("confirm step", () -> sell.findViewById(R.id.btn_confirm) != null);

        ((EditText) sell.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) sell.findViewById(R.id.et_email)).setText("ravi@example.com");
        // The phone typed on the quote form must carry over to the contact step.
        assertEquals("9876543210", ((EditText) sell.findViewById(R.id.et_phone)).getText().toString());
        sell.findViewById(R.id.btn_confirm).performClick();
        // Both the summary fragment, found by its class-name tag, and its car field must be
        // present.
        idleUntil("summary", () -> sell.getSupportFragmentManager().findFragmentByTag(FinalSellFragment.class.getName()) != null
                && sell.findViewById(R.id.tv_car) != null);

        assertEquals("Zentra Aura 1.2 VX MT", text(sell, R.id.tv_car));
        // The address is shown as address, pincode and city joined by commas.
        assertEquals("12 Marine Drive, 400002, Mumbai", text(sell, R.id.tv_address));
        // Time slot index 5 must come out as 4 PM - 5 PM in both the summary and the lead.
        assertTrue(text(sell, R.id.tv_date).endsWith("at 4 PM - 5 PM"));
        assertEquals("Congratulations Ravi Kumar! Your car inspection is booked.", text(sell, R.id.message_header));
        // Exactly one lead of this type must reach the server.
        assertEquals(1, server.getLeads("SellUsedCarLeadDto").size());
        StubLead lead = server.getLeads("SellUsedCarLeadDto").get(0);
        assertEquals(year, lead.get("year"));
        assertEquals("Mumbai", lead.get("city"));
        assertEquals("4 PM - 5 PM", lead.get("appointment_time"));
    }

    @Test
    public void missingPhoneStopsWithItsError() {
        MainActivity main = openSellCar();
        View form = sellCarView(main);
        pickCar(main, form);
        ((Spinner) form.findViewById(R.id.year_spinner)).setSelection(1);
        selectCity(form, "New Delhi");
        ((EditText) form.findViewById(R.id.get_price_quote_phone_edittext)).setText("");
        form.findViewById(R.id.get_price_quote_button).performClick();

        assertEquals(main.getString(R.string.wrong_phone),
                ((EditText) form.findViewById(R.id.get_price_quote_phone_edittext)).getError().toString());
        Intent started;
        // Every queued start is drained; an intent may have no component, but none may name
        // SellCarActivity.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(SellCarActivity.class.getName()));
        }
    }

    @Test
    public void noQuoteForAYearBeforeTheCarWasSold() {
        MainActivity main = openSellCar();
        View form = sellCarView(main);
        pickCar(main, form);
        ((Spinner) form.findViewById(R.id.year_spinner)).setSelection(19);
        selectCity(form, "New Delhi");
        ((EditText) form.findViewById(R.id.get_price_quote_phone_edittext)).setText("9876543210");
        form.findViewById(R.id.get_price_quote_button).performClick();

        SellCarActivity sell = Robolectric.buildActivity(SellCarActivity.class, nextStarted(SellCarActivity.class)).setup().get();
        idleUntil("quote answer", () -> sell.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals(sell.getString(R.string.no_price_quote), text(sell, R.id.view_empty));
        assertEquals(View.GONE, sell.findViewById(R.id.est_price_layout).getVisibility());
    }

    @Test
    public void howItWorksShowsTheTutorial() {
        MainActivity main = openSellCar();
        sellCarView(main).findViewById(R.id.how_it_works_wrapper).performClick();
        SellCarTutorialActivity tutorial = Robolectric.buildActivity(SellCarTutorialActivity.class,
                nextStarted(SellCarTutorialActivity.class)).setup().get();
        ViewPager pages = tutorial.findViewById(R.id.pager);
        // The tutorial pager must have four pages and open on the welcome title.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(tutorial.getString(R.string.welcome), text(tutorial, R.id.title));
    }

    @Test
    public void carPickerFindsTheTypedBrand() throws Exception {
        MainActivity main = openSellCar();
        sellCarView(main).findViewById(R.id.car_types).performClick();
        SelectSellCarActivity picker = Robolectric.buildActivity(SelectSellCarActivity.class,
                nextStarted(SelectSellCarActivity.class)).setup().get();
        RecyclerView list = picker.findViewById(R.id.search_results_recycler_view);
        // The brands must load first, and the progress image must be hidden by then.
        idleUntil("the brands", () -> row(list, "Zentra") != null);
        assertFalse(picker.findViewById(R.id.progress_img).isShown());

        // Typing Kov must narrow the list to Kovalt alone.
        submitSearch(picker, "Kov");
        idleUntil("the brand found", () -> row(list, "Kovalt") != null && row(list, "Zentra") == null);
        // For two seconds of wall time the looper keeps idling, and the assertion inside fails as
        // soon as Zentra reappears, which catches a late reload that resets the search.
        long end = System.currentTimeMillis() + 2000;
        idleUntil("two seconds", () -> {
            assertNull("the list went back to all brands", row(list, "Zentra"));
            return System.currentTimeMillis() > end;
        });
    }

    private static MainActivity openSellCar() {
        // The link is sent straight to MainActivity, whose sellcar path must bring up
        // SellCarFragment under its class-name tag.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://evneria.com/sellcar"));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        idleUntil("sell car screen", () -> main.getSupportFragmentManager()
                .findFragmentByTag(SellCarFragment.class.getName()) != null);
        return main;
    }

    private static View sellCarView(MainActivity main) {
        View form = main.getSupportFragmentManager().findFragmentByTag(SellCarFragment.class.getName()).getView();
        assertNotNull(form);
        // fields_wrapper must turn visible before callers use the spinners, which waits for the
        // cities to load.
        idleUntil("IBB cities", () -> form.findViewById(R.id.fields_wrapper).getVisibility() == View.VISIBLE);
        return form;
    }

    /** Taps the car field, then brand, model and variant in the picker, and hands the result back. */
    private static void pickCar(MainActivity main, View form) {
        form.findViewById(R.id.car_types).performClick();
        Intent request = nextStarted(SelectSellCarActivity.class);
        SelectSellCarActivity picker = Robolectric.buildActivity(SelectSellCarActivity.class, request).setup().get();
        // Brand, model and variant rows are tapped in order, each after it appears.
        tapRow(picker, "Zentra");
        tapRow(picker, "Aura");
        tapRow(picker, "1.2 VX MT");
        // After the variant row the picker must finish itself with RESULT_OK.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker was built apart from main, so its result is passed back to main with
        // receiveResult and the original request intent.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static void tapRow(SelectSellCarActivity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.search_results_recycler_view);
        idleUntil(name + " in the list", () -> row(list, name) != null);
        row(list, name).performClick();
    }

    private static View row(RecyclerView list, String name) {
        // A RecyclerView only creates rows for laid-out space, so the list is measured and laid
        // out at 1080 by 8000 pixels on each call; rows past that height are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView car = list.getChildAt(i).findViewById(R.id.carTextView);
            if (car != null && name.contentEquals(car.getText())) {
                // The matching TextView is returned and clicked rather than its row.
                return car;
            }
        }
        return null;
    }

    private static void selectCity(View form, String city) {
        Spinner cities = form.findViewById(R.id.city_spinner);
        // The search starts at 1, so position 0 is never chosen; titles come from the adapter's
        // getTitle.
        for (int i = 1; i < cities.getCount(); i++) {
            if (city.equals(((com.evneria.india.adapter.SellCarSpinnerAdapter<?>) cities.getAdapter()).getTitle(i))) {
                cities.setSelection(i);
                return;
            }
        }
        // A missing city fails the test here instead of leaving the spinner on an unknown city.
        throw new AssertionError("no city " + city);
    }

    /**
     * Searches only the given view's subtree, such as the fragment's form.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole activity window.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
