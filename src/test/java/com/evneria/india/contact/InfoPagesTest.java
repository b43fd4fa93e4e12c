/*
 * Checks the information pages: the privacy policy opened from the drawer, the terms and
 * conditions opened through Navigator, and the booking and insurance help pages. The @Before step
 * starts the main activity and takes the home location permission request off the queue, so each
 * test's getNextStartedActivity gets the page it opened. Each page is then built from its intent
 * and checked by its address, its loaded content or the first line of its text, and the help pages
 * also by the back button closing them.
 */
package com.evneria.india.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evneria.india.AppTest;
import com.evneria.india.R;
import com.evneria.india.activity.InsuranceHelpActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.TermsAndConditionsActivity;
import com.evneria.india.activity.booking.BookingHelpActivity;
import com.evneria.india.fragment.DrawerFragment;
import com.evneria.india.fragment.browser.BrowserActivity;
import com.evneria.india.navigation.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/** The privacy policy (drawer), the terms and conditions (links in the forms) and the help pages. */
public class InfoPagesTest extends AppTest {

    private MainActivity main;

    @Before
    public void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user answers the location permission request of the home screen.
        Intent first = shadowOf(main).peekNextStartedActivity();
        // Home may start a location permission request first; taking it off the queue means later
        // tests read the intent of the page they opened.
        if (first != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(first.getAction())) {
            shadowOf(main).getNextStartedActivity();
        }
    }

    @Test
    public void policyFromTheDrawerOpensThePolicyPage() throws IOException {
        ExpandableListView drawer = main.findViewById(R.id.left_drawer);
        // DrawerFragment.MENU_ID_POLICY is used as the position of the clicked row in the
        // left_drawer list.
        shadowOf(drawer).performItemClick(DrawerFragment.MENU_ID_POLICY);
        // Idling for DELAY_MILLIS lets work that the drawer click posted with that delay run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DELAY_MILLIS));

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView page = browser.findViewById(R.id.web_view);
        // The browser's web view must have loaded the policy_url string as its last address.
        String address = shadowOf(page).getLastLoadedUrl();
        assertEquals(main.getString(R.string.policy_url), address);
        // the address answers the policy page
        HttpURLConnection policy = (HttpURLConnection) new URL(address).openConnection();
        assertEquals(200, policy.getResponseCode());
        try (Scanner in = new Scanner(policy.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole page
            // as one token.
            assertTrue(in.useDelimiter("\\A").next().contains("<h3>Privacy policy</h3>"));
        }
    }

    @Test
    public void termsShowTheAgreementFromTheServer() {
        Navigator.navigateToTermsAndConditions(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent)
                .setup().get();

        View progress = terms.findViewById(R.id.pb_progressBar);
        // The progress bar is gone once the agreement has arrived from the server, so the test
        // waits for it before reading the page.
        idleUntil("the agreement", () -> progress.getVisibility() == View.GONE);
        WebView page = terms.findViewById(R.id.wv_webView);
        // The agreement is put into the web view with loadDataWithBaseURL, so its HTML is read
        // from that call rather than from a loaded address.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("prices and offers shown are indicative"));
        assertEquals(main.getString(R.string.app_terms_and_conditions), terms.getSupportActionBar().getTitle());
    }

    @Test
    public void helpPagesShowTheChosenPageAndBackClosesThem() {
        // BookingHelpActivity.FAQ picks the page the help screen opens on, and the payment FAQ
        // title shows that it was used.
        Navigator.navigateToBookingHelpPage(main, BookingHelpActivity.FAQ);
        BookingHelpActivity bookingHelp = Robolectric.buildActivity(BookingHelpActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.layout_fragment_faq_payment), pageTitle(bookingHelp));
        bookingHelp.findViewById(R.id.action_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back action of each help screen finishes that activity, and idling first lets any
        // work the click posted run.
        assertTrue(bookingHelp.isFinishing());

        Navigator.navigateToInsuranceHelpPage(main, InsuranceHelpActivity.HOW_IT_WORKS);
        InsuranceHelpActivity insuranceHelp = Robolectric.buildActivity(InsuranceHelpActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.layout_insurance_help_how_it_works_page), pageTitle(insuranceHelp));
        insuranceHelp.findViewById(R.id.back_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(insuranceHelp.isFinishing());
    }

    /** The first line of the page shown in the help screen's scroll view. */
    private static String pageTitle(Activity help) {
        ScrollView scroll = help.findViewById(R.id.main_scroll_container);
        ViewGroup page = (ViewGroup) scroll.getChildAt(0);
        return ((TextView) page.getChildAt(0)).getText().toString();
    }
}
