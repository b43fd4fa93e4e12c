/*
 * Opens the older used-car details screen for a car parsed from JSON, waits for its single header
 * row and follows contact-seller through the seller form. The form is submitted twice with the
 * same name and email. A five-digit phone must show no thank-you dialog, and a ten-digit one must
 * show it. Dialogs are looked up by their class's simple name as the fragment tag. The main looper
 * is idled after each click so the pending fragment transactions are committed before the lookup.
 */
package com.evneria.india.usedcars;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.used.UsedCarDetailsActivity;
import com.evneria.india.fragment.dialog.ContactSellerDialogFragment;
import com.evneria.india.fragment.dialog.ThankYouDialogFragment;
import com.evneria.india.model.Model;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The older used-car screen (job 34): the car's header with the contact-seller button, the seller
 * form and the thank-you dialog.
 */
public class UsedCarDetailsTest extends AppTest {

    @Test
    public void contactSellerEndsWithThankYou() {
        // Gson fills only the fields given: key, brand, complect name and one entry in mates.
        Model car = new Gson().fromJson("{\"key\":\"zentra-aura\",\"brandName\":\"Zentra\",\"complectName\":\"Aura\","
                + "\"mates\":[\"zentra-stride\"]}", Model.class);
        UsedCarDetailsActivity screen = Robolectric.buildActivity(UsedCarDetailsActivity.class,
                UsedCarDetailsActivity.getCallingIntent(RuntimeEnvironment.getApplication(), car)).setup().get();
        RecyclerView details = screen.findViewById(R.id.used_car_details_recycler_view);
        // The adapter may be attached late, so the wait needs a non-null adapter with exactly one
        // item, the header.
        idleUntil("car header", () -> details.getAdapter() != null && details.getAdapter().getItemCount() == 1);
        row(details, 0).findViewById(R.id.contact_seller_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment form = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ContactSellerDialogFragment.class.getSimpleName());
        // The same dialog view is reused for both submissions, because a refused form stays open.
        View dialog = form.getView();
        ((EditText) dialog.findViewById(R.id.name_edit_text)).setText("Asha Rao");
        ((EditText) dialog.findViewById(R.id.email_edit_text)).setText("asha@example.com");
        ((EditText) dialog.findViewById(R.id.phone_edit_text)).setText("98765");
        dialog.findViewById(R.id.seller_contact_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a five-digit phone, "98765", the form is refused and no thank-you dialog is added.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(ThankYouDialogFragment.class.getSimpleName()));

        ((EditText) dialog.findViewById(R.id.phone_edit_text)).setText("9876501234");
        dialog.findViewById(R.id.seller_contact_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A ten-digit phone passes, and the thank-you dialog is found under its tag.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(ThankYouDialogFragment.class.getSimpleName()));
    }
}
