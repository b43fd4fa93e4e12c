/*
 * Tests the Contact us form opened from the drawer: a valid query reaches the server as an
 * AndroidFeedbackDto lead and leads back home, while an invalid email stops the send. The @Before
 * step opens the form and keeps it in form, and fillAndSubmit then types into its public fields
 * and presses submit. isShown skips the location permission request that home starts, so the check
 * finds the screen started after it.
 */
package com.evneria.india.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.evneria.india.App;
import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.fragment.ContactUsFragment;
import com.evneria.india.fragment.DrawerFragment;
import com.evneria.stubserver.StubLead;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Drawer "Contact us": the query form, its checks, and the query sent to the server. */
public class ContactUsTest extends AppTest {

    private MainActivity main;
    private ContactUsFragment form;

    @Before
    public void openContactUsFromTheDrawer() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView drawer = main.findViewById(R.id.left_drawer);
        // DrawerFragment.MENU_ID_CONTACT_US is used as the position of the clicked row in the
        // left_drawer list.
        shadowOf(drawer).performItemClick(DrawerFragment.MENU_ID_CONTACT_US);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DELAY_MILLIS));
        // The fragment is looked up by its class name as tag on each try, and form keeps the one
        // found; it counts only once it is resumed, so its views are ready to be filled.
        idleUntil("the contact us form", () -> {
            form = (ContactUsFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(ContactUsFragment.class.getName());
            return form != null && form.isResumed();
        });
    }

    /** Whether the activity has started the screen, past the location permission request of home. */
    private boolean isShown(Class<?> screen) {
        Intent next = shadowOf(main).peekNextStartedActivity();
        // When the next intent is the permission request, it is taken off the queue so that the
        // next one can be checked; this changes the queue for later getNextStartedActivity calls.
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            shadowOf(main).getNextStartedActivity();
            next = shadowOf(main).peekNextStartedActivity();
        }
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
    }

    private void fillAndSubmit(String name, String phone, String email, String message) {
        form.mNameView.setText(name);
        form.mPhoneView.setText(phone);
        form.mEmailView.setText(email);
        // Picking a category puts its label into the spinner.
        form.mQuerySpinner.setText(main.getString(R.string.feedback));
        form.mQueryMessage.setText(message);
        main.findViewById(R.id.tv_submit_query).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentQueryReachesTheServerAndReturnsHome() {
        fillAndSubmit("Asha Rao", "9876543210", "asha@example.com", "Please call me about the Aura.");

        idleUntil("the query at the server", () -> !server.getLeads("AndroidFeedbackDto").isEmpty());
        StubLead lead = server.getLeads("AndroidFeedbackDto").get(0);
        assertEquals("Asha Rao", lead.get("name"));
        assertEquals("9876543210", lead.get("phone"));
        assertEquals("asha@example.com", lead.get("email"));
        assertEquals("Please call me about the Aura.", lead.get("message"));
        assertEquals("feedback", lead.get("query_category"));
        // The details typed in are kept as the user's, and the user's profile goes to CleverTap.
        assertEquals("Asha Rao", App.dataManager.getUser().getName());
        // The email goes to the CleverTap profile, and the name typed in is kept as the current
        // user's name.
        assertEquals("asha@example.com", App.getCleverTap().profile.getProperty("Email"));

        // isShown has already taken the permission request off the queue, so the next started
        // intent is the one for home.
        idleUntil("the way back home", () -> isShown(MainActivity.class));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home is opened at position 0, read from the key_position extra with -1 as the fallback
        // if it is missing.
        assertEquals(0, home.getIntExtra("key_position", -1));
        assertEquals("Thank You for submitting feedback.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidEmailShowsItsErrorAndSendsNothing() {
        // asha@example has no dot after the @, and the form treats it as invalid, so the error is
        // shown and no lead is sent.
        fillAndSubmit("Asha Rao", "9876543210", "asha@example", "Please call me.");

        assertEquals(main.getString(R.string.error_email_invalid_message), String.valueOf(form.mEmailView.getError()));
        assertTrue(server.getLeads("AndroidFeedbackDto").isEmpty());
    }
}
