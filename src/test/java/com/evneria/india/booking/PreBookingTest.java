/*
 * Drives online pre-booking end to end through the UI: the list of bookable cars, the variant,
 * details and confirm pages of BookingPaymentActivity, the Razorpay checkout and the receipt or
 * failure page. Helpers build the flow in layers: openListing feeds openDetailsPage, which feeds
 * openConfirmPage, and checkout plays the payment screen between pause and resume of the payment
 * activity. The outcome of each checkout is set beforehand with Checkout.payNextCheckoutForTest.
 * Assertions read the screen and the leads the server recorded under PreBookingLeadDto or
 * RequestCallbackLeadDto, as well as the require_sync flag in the preBookingPref preferences.
 */
package com.evneria.india.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.booking.BookingListingActivity;
import com.evneria.india.activity.booking.BookingPaymentActivity;
import com.evneria.india.activity.booking.RequestCallbackActivity;
import com.evneria.india.fragment.DrawerFragment;
import com.evneria.india.fragment.payment.ConfirmDetailsPaymentFragment;
import com.evneria.india.fragment.payment.PaymentFailureFragment;
import com.evneria.india.fragment.payment.PaymentSuccessfulFragment;
import com.evneria.india.fragment.payment.SelectVariantPaymentFragment;
import com.evneria.india.fragment.payment.UserDetailPaymentFragment;
import com.evneria.india.manager.PreBookingPrefManager;
import com.evneria.stubserver.StubLead;
import com.razorpay.Checkout;
import com.razorpay.CheckoutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * Online pre-booking (drawer row 1): the list of cars open for booking, the booking flow up to the
 * Razorpay checkout and its two outcomes, the callback request and the resend of a stored
 * pre-booking.
 */
public class PreBookingTest extends AppTest {

    /**
     * NAME, PHONE and EMAIL are typed into the forms; PHONE has ten digits, unlike the five-digit
     * number that invalidPhoneKeepsTheUserOnTheDetailsPage expects to be rejected.
     */
    private static final String NAME = "Asha Rao";
    private static final String PHONE = "9876543210";
    private static final String EMAIL = "asha@example.com";

    @Test
    public void paymentErrorShowsTheFailureScreen() {
        ActivityController<BookingPaymentActivity> payment = openConfirmPage();

        // No payNextCheckoutForTest call comes first, so the checkout answers unpaid.
        click(payment.get(), R.id.confirm_payment_button);
        // the checkout screen answers unpaid and closes
        checkout(payment);
        idleUntil("the failure page", () -> current(payment.get()) instanceof PaymentFailureFragment);

        assertEquals(payment.get().getString(R.string.failed), payment.get().getSupportActionBar().getTitle().toString());
        assertNotNull(payment.get().findViewById(R.id.call_button));
        List<StubLead> leads = server.getLeads("PreBookingLeadDto");
        // A failed payment still sends a lead, marked failed and without a payment id.
        assertEquals(1, leads.size());
        assertEquals("failed", leads.get(0).get("status"));
        assertTrue(TextUtils.isEmpty(leads.get(0).get("paymentId")));
    }

    @Test
    public void paymentCanBeRetriedFromTheConfirmPageAfterAFailure() {
        ActivityController<BookingPaymentActivity> payment = openConfirmPage();
        click(payment.get(), R.id.confirm_payment_button);
        checkout(payment);
        idleUntil("the failure page", () -> current(payment.get()) instanceof PaymentFailureFragment);

        // back to the confirm page, and this time the payment goes through
        payment.get().onBackPressed();
        assertTrue(current(payment.get()) instanceof ConfirmDetailsPaymentFragment);
        Checkout.payNextCheckoutForTest("pay_TEST456");
        click(payment.get(), R.id.confirm_payment_button);
        checkout(payment);
        idleUntil("the receipt page", () -> current(payment.get()) instanceof PaymentSuccessfulFragment);
        // Index 1 is the second lead; the first is the failed attempt, so both attempts reach the
        // server.
        assertEquals("pay_TEST456", server.getLeads("PreBookingLeadDto").get(1).get("paymentId"));
    }

    @Test
    public void paidCheckoutShowsTheReceiptAndTheLeadReachesTheServer() {
        ActivityController<BookingPaymentActivity> payment = openConfirmPage();

        Checkout.payNextCheckoutForTest("pay_TEST123");
        click(payment.get(), R.id.confirm_payment_button);
        checkout(payment);
        idleUntil("the receipt page", () -> current(payment.get()) instanceof PaymentSuccessfulFragment);

        List<StubLead> leads = server.getLeads("PreBookingLeadDto");
        assertEquals(1, leads.size());
        StubLead lead = leads.get(0);
        assertEquals("paid", lead.get("status"));
        assertEquals("pay_TEST123", lead.get("paymentId"));
        assertEquals(PHONE, lead.get("phone"));
        // The amount sent matches the 11000 that openConfirmPage checks on the payable line.
        assertEquals("11000", lead.get("paymentAmount"));

        Activity activity = payment.get();
        assertEquals(activity.getString(R.string.successful), payment.get().getSupportActionBar().getTitle().toString());
        assertEquals(String.format(activity.getString(R.string.message_format_booking_id), "pay_TEST123"), text(activity, R.id.booking_id_info));
        assertEquals(NAME, text(activity, R.id.custome_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.booking_button).getVisibility());
        // Once the server has the booking, nothing is left to resend.
        assertFalse(prefs().getBoolean("require_sync", false));
    }

    @Test
    public void comingBackBeforeTheServerAnswersSendsTheBookingOnce() {
        ActivityController<BookingPaymentActivity> payment = openConfirmPage();
        Checkout.payNextCheckoutForTest("pay_TEST789");
        click(payment.get(), R.id.confirm_payment_button);
        checkout(payment);
        // the user leaves the app and comes back at once
        payment.pause().resume();
        idleUntil("the receipt page", () -> current(payment.get()) instanceof PaymentSuccessfulFragment);
        // The count is taken only after no thread named with the OkHttp http prefix is left, so a
        // duplicate request still in flight would already have been recorded.
        idleUntil("the app's requests", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        assertEquals(1, server.getLeads("PreBookingLeadDto").size());
    }

    @Test
    public void rotationKeepsThePageAndTheChoicesOfTheFlow() {
        ActivityController<BookingPaymentActivity> payment = openDetailsPage();
        String variant = text(payment.get(), R.id.frag_tv_variant_name);
        // recreate stands for a rotation; the variant chosen before it must still show on the
        // details page.
        payment.recreate();
        assertEquals(variant, text(payment.get(), R.id.frag_tv_variant_name));
        // back leads to the variant page, and on again to the details page
        payment.get().onBackPressed();
        assertTrue(current(payment.get()) instanceof SelectVariantPaymentFragment);
        click(payment.get(), R.id.btn_next);
        setText(payment.get(), R.id.edit_name, NAME);
        setText(payment.get(), R.id.edit_phone, PHONE);
        setText(payment.get(), R.id.edit_email, EMAIL);
        click(payment.get(), R.id.btn_next);

        payment.recreate();
        // The confirm page, also recreated, names the same variant that the details page showed.
        assertEquals(variant, text(payment.get(), R.id.vehicle_name_tv));
        Checkout.payNextCheckoutForTest("pay_TURN1");
        click(payment.get(), R.id.confirm_payment_button);
        checkout(payment);
        idleUntil("the receipt page", () -> current(payment.get()) instanceof PaymentSuccessfulFragment);
        assertEquals(PHONE, server.getLeads("PreBookingLeadDto").get(0).get("phone"));

        // Recreating on the receipt page keeps the customer's name on it.
        payment.recreate();
        assertEquals(NAME, text(payment.get(), R.id.custome_name));
    }

    @Test
    public void invalidPhoneKeepsTheUserOnTheDetailsPage() {
        ActivityController<BookingPaymentActivity> payment = openDetailsPage();
        Activity activity = payment.get();

        setText(activity, R.id.edit_name, NAME);
        // 12345 has five digits, so the details page keeps the user there and puts the
        // invalid-phone error on the phone field.
        setText(activity, R.id.edit_phone, "12345");
        setText(activity, R.id.edit_email, EMAIL);
        click(activity, R.id.btn_next);

        assertTrue(current(activity) instanceof UserDetailPaymentFragment);
        assertEquals(activity.getString(R.string.error_invalid_phone), ((TextView) activity.findViewById(R.id.edit_phone)).getError().toString());
    }

    @Test
    public void requestCallbackIsSent() {
        BookingListingActivity listing = openListing();
        View row = firstRow(listing);
        row.findViewById(R.id.request_call_back).performClick();
        Intent next = shadowOf(listing).getNextStartedActivity();
        assertEquals(RequestCallbackActivity.class.getName(), next.getComponent().getClassName());

        // The callback screen is built from the intent the listing started, so it gets the same
        // extras as in the app.
        RequestCallbackActivity callback = Robolectric.buildActivity(RequestCallbackActivity.class, next).setup().get();
        setText(callback, R.id.name, NAME);
        setText(callback, R.id.phone, PHONE);
        click(callback, R.id.submit_button);
        idleUntil("the thank-you panel", () -> callback.findViewById(R.id.thank_panel).getVisibility() == View.VISIBLE);
        // the thank-you shows in place of the form
        TextView thanks = (TextView) ((ViewGroup) callback.findViewById(R.id.thank_panel)).getChildAt(0);
        assertEquals(callback.getString(R.string.message_request_callback_thanks), thanks.getText().toString());
        assertTrue(thanks.isShown());
        assertFalse(callback.findViewById(R.id.phone).isShown());
        assertFalse(callback.findViewById(R.id.submit_button).isShown());

        List<StubLead> leads = server.getLeads("RequestCallbackLeadDto");
        assertEquals(1, leads.size());
        assertEquals(PHONE, leads.get(0).get("phone"));
        // The callback lead carries newdelhi as its city path, which the listing sent without any
        // city being chosen in this test.
        assertEquals("newdelhi", leads.get(0).get("cityPath"));
    }

    @Test
    public void storedPreBookingIsResentWhenTheAppStarts() {
        // A paid booking is stored as if it had never reached the server; the strings are passed
        // as they are, with pay_OLD1 as its payment id and pune as its city.
        PreBookingPrefManager.getInstance().setData(NAME, PHONE, EMAIL, "v-1", "s-1", "paid", "color|newcars|b|m|#fff|White",
                "pune", "11000", "pay_OLD1");

        openListing();
        idleUntil("the stored booking to be sent", () -> !server.getLeads("PreBookingLeadDto").isEmpty());
        // Opening the listing is enough to send the stored booking; once the server has it,
        // require_sync goes back to false.
        idleUntil("the stored booking to be cleared", () -> !prefs().getBoolean("require_sync", false));

        StubLead lead = server.getLeads("PreBookingLeadDto").get(0);
        assertEquals("pay_OLD1", lead.get("paymentId"));
        assertEquals("pune", lead.get("cityPath"));
    }

    @Test
    public void cityFilterShowsOnlyCarsBookableThere() {
        BookingListingActivity listing = openListing();
        android.widget.Spinner city = (android.widget.Spinner) listing.findViewById(R.id.spinner_city);
        int jaipur = -1;
        // The loop looks for the spinner entry whose path is jaipur; if no entry matches, jaipur
        // stays -1 and the assertion below fails.
        for (int i = 0; i < city.getCount(); i++) {
            if ("jaipur".equals(((com.evneria.india.model.lmsResponseModels.BookingCityModel) city.getItemAtPosition(i)).path)) {
                jaipur = i;
            }
        }
        assertTrue(jaipur >= 0);
        city.setSelection(jaipur);
        idle();

        RecyclerView list = (RecyclerView) listing.findViewById(R.id.recycler_view_booking_listing);
        // One car is bookable in Jaipur, plus the footer row.
        assertEquals(2, list.getAdapter().getItemCount());
        // The results line uses the plural form for a count of 1.
        assertEquals(listing.getResources().getQuantityString(R.plurals.booking_cars_found, 1, 1), text(listing, R.id.tv_results));
    }

    // ------------------------------------------------------------------ the flow as a user drives it

    /** Drawer row 1 of the main screen opens the pre-booking list; waits for its cars. */
    private BookingListingActivity openListing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DrawerFragment drawer = (DrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // MENU_ID_NEW_CARS_ONLINE_BOOKING is passed as both the position and the id of the clicked
        // drawer row.
        drawer.drawerListView.performItemClick(null, DrawerFragment.MENU_ID_NEW_CARS_ONLINE_BOOKING, DrawerFragment.MENU_ID_NEW_CARS_ONLINE_BOOKING);
        // Idling 50 ms past DELAY_MILLIS lets work that the drawer click posted with that delay
        // run, so the started intent is there to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DELAY_MILLIS + 50));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BookingListingActivity.class.getName(), next.getComponent().getClassName());

        BookingListingActivity listing = Robolectric.buildActivity(BookingListingActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) listing.findViewById(R.id.recycler_view_booking_listing);
        // The adapter is set only after the cars arrive, so it is checked for null; more than one
        // item means at least one car besides another row.
        idleUntil("the cars open for booking", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return listing;
    }

    private static View firstRow(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view_booking_listing);
        // The list is measured and laid out at a fixed 1080 by 4000 size, because a RecyclerView
        // creates no view holders until it is laid out and the lookup below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** "Pre-book" on the first car, then the variant page is confirmed as shown. */
    private ActivityController<BookingPaymentActivity> openDetailsPage() {
        BookingListingActivity listing = openListing();
        View row = firstRow(listing);
        assertEquals("Zentra Aura", ((TextView) row.findViewById(R.id.model_name)).getText().toString());
        row.findViewById(R.id.book_now).performClick();
        Intent next = shadowOf(listing).getNextStartedActivity();
        assertEquals(BookingPaymentActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<BookingPaymentActivity> payment = Robolectric.buildActivity(BookingPaymentActivity.class, next).setup();
        // The payment activity opens on the variant page only once its data has loaded, so the
        // test waits for that fragment before pressing next.
        idleUntil("the variant page", () -> current(payment.get()) instanceof SelectVariantPaymentFragment);
        click(payment.get(), R.id.btn_next);
        assertTrue(current(payment.get()) instanceof UserDetailPaymentFragment);
        return payment;
    }

    private ActivityController<BookingPaymentActivity> openConfirmPage() {
        ActivityController<BookingPaymentActivity> payment = openDetailsPage();
        Activity activity = payment.get();
        setText(activity, R.id.edit_name, NAME);
        setText(activity, R.id.edit_phone, PHONE);
        setText(activity, R.id.edit_email, EMAIL);
        click(activity, R.id.btn_next);
        assertTrue(current(activity) instanceof ConfirmDetailsPaymentFragment);
        // The confirm page must show the pre-booking price of 11000 before any payment is made.
        assertEquals(String.format(activity.getString(R.string.pre_booking_price), "11000"), text(activity, R.id.payable_amount_tv));
        return payment;
    }

    /** The checkout screen that the app opened answers and closes, and the app comes back to the front. */
    private static void checkout(ActivityController<BookingPaymentActivity> payment) {
        // Pressing pay must have started the Razorpay CheckoutActivity; its intent is consumed
        // here so later checks see only newer intents.
        Intent next = shadowOf(payment.get()).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        // The payment activity is paused while the checkout screen is in front and resumed after
        // it finishes, as happens when the checkout screen opens and closes in the app.
        payment.pause();
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, next).setup().get();
        idle();
        // The checkout screen finishes by itself once it has given its answer, paid or unpaid.
        assertTrue(checkout.isFinishing());
        payment.resume();
    }

    // ------------------------------------------------------------------ helpers

    private static Fragment current(Activity activity) {
        // Idling first lets pending fragment transactions commit, so the fragment returned is the
        // page now shown.
        idle();
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs what the click posted to the main looper, such as the next
        // page's transaction.
        idle();
    }

    /**
     * setText does not idle, since the next action is always a click, which does.
     */
    private static void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.content.SharedPreferences prefs() {
        // The preferences file named preBookingPref is the one whose require_sync flag tells
        // whether a stored booking is still to be sent.
        return App.getContext().getSharedPreferences("preBookingPref", Context.MODE_PRIVATE);
    }
}
