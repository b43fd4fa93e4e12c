/*
 * Runs a car loan application as a sequence of numbered steps, showing one fragment at a time in
 * the container view. The fragments drive it through the IFragmentNavigation calls: goAhead
 * advances one step, lastPage jumps straight to the thank-you step, and goBack steps back once.
 * currentPage is the only navigation state saved across recreation. The fragment manager restores
 * the fragment on screen, and the activity picks it up again as currentFragment.
 */
package com.evneria.india.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.fragment.finance.MainDetailLoanFragment;
import com.evneria.india.fragment.finance.OfferInformationInputFragment;
import com.evneria.india.fragment.finance.OfferListFragment;
import com.evneria.india.fragment.finance.PersonDetailLoanFragment;
import com.evneria.india.fragment.finance.ThankYouFragment;
import com.evneria.india.fragment.finance.WebViewFragment;
import com.evneria.india.interfaces.IFragmentNavigation;

import java.util.HashMap;

public class CarLoanActivity extends BaseActivity implements IFragmentNavigation {

    /**
     * Bundle key under which currentPage is saved and later restored.
     */
    public static final String CURRENT_PAGE = "current_page";

    public static final int PAGE_MAIN_DETAIL = 1;
    public static final int PAGE_PERSON_DETAIL = 2;
    public static final int PAGE_OFFER_PAGE = 3;
    public static final int PAGE_OFFER_INFORMATION_INPUT = 4;
    public static final int PAGE_THANKYOU_PAGE = 5;

    private int currentPage = 1;
    private Fragment currentFragment;
    private HashMap<String, String> operatingCities;
    /**
     * Set only when goAhead reaches the thank-you step, and used there to pick that step's screen
     * name.
     */
    private boolean applicationSubmitted = false;
    private String thankYouMessage;

    /**
     * Packs the city map as a serializable extra that onCreate reads back; a null map makes step 1
     * show the web page instead of the detail form.
     */
    public static Intent getCallingIntent(Context context, HashMap<String, String> operatingCities) {
        Intent intent = new Intent(context, CarLoanActivity.class);
        intent.putExtra("operating_cities", operatingCities);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_loan);
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // The fragment manager restores the fragment on screen; only the step number is read
            // here.
            currentPage = savedInstanceState.getInt(CURRENT_PAGE);
        }

        operatingCities = (HashMap<String, String>) getIntent().getSerializableExtra("operating_cities");
        setTitle(getString(R.string.car_loan_activity_title));

        // On recreation the existing fragment is reused instead of running showPage, which would
        // add a second fragment to the container.
        if (savedInstanceState != null) {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        } else {
            showPage();
        }
    }

    /**
     * Builds the fragment for currentPage and shows it. Step 1 is added with no back stack entry,
     * and each later step replaces the container and pushes one entry. A value outside 1 to 5
     * matches no case, commits nothing and leaves currentFragment null.
     */
    private void showPage() {
        Fragment fragment = null;
        switch (currentPage) {
            case PAGE_MAIN_DETAIL:
                if (operatingCities == null) {
                    String url = "http://evneria.bankbazaar.com/car-loan.html?WT.mc_id=evneria_BB_CarLoan" +
                            "&utm_source=evneria&utm_medium=referral&utm_campaign=evneria&variant=slide&variantOptions=mobileRequired";
                    fragment = WebViewFragment.newInstance(url);
                } else {
                    fragment = MainDetailLoanFragment.getInstance();
                }
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragment)
                        .commit();
                break;
            case PAGE_PERSON_DETAIL:
                fragment = PersonDetailLoanFragment.getInstance(operatingCities);
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, fragment)
                        .commit();
                break;
            case PAGE_OFFER_PAGE:
                fragment = OfferListFragment.getInstance();
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, fragment)
                        .commit();
                break;
            case PAGE_OFFER_INFORMATION_INPUT:
                // Step 4 reads the offer details from currentFragment, so it may only be reached
                // while the offer list of step 3 is on screen.
                fragment = OfferInformationInputFragment.getInstance(((OfferListFragment) currentFragment).getOfferDetails());
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, fragment)
                        .commit();
                break;
            case PAGE_THANKYOU_PAGE:
                // Example: goAhead from step 4 moves to step 5 and sets applicationSubmitted,
                // which gives the application screen name. lastPage called directly from any step
                // gives the other name.
                String screenName = applicationSubmitted ? "CarLoanThankYouApplication" : "CarLoanThankYouScreen";
                fragment = ThankYouFragment.getInstance(thankYouMessage, screenName, getString(R.string.car));
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, fragment)
                        .commit();
                break;
        }
        currentFragment = fragment;
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String city_name = data.getStringExtra("citySelect");

            // City results are forwarded only while the main detail fragment is current; otherwise
            // the result is dropped.
            if (currentFragment instanceof MainDetailLoanFragment) {
                MainDetailLoanFragment mainDetailLoanFragment = (MainDetailLoanFragment) currentFragment;
                mainDetailLoanFragment.onCitySelected(data.getStringExtra("citySelect"));
                mainDetailLoanFragment.onCityKey(data.getStringExtra("evneria:city:key"));
            }
        }
    }

    @Override
    public void goAhead() {
        // Example: from step 2 the counter becomes 3 and the offer list is shown. From step 4 it
        // becomes 5, which goes through lastPage with the default message instead.
        currentPage++;
        if (currentPage != PAGE_THANKYOU_PAGE) {
            showPage();
        } else {
            applicationSubmitted = true;
            lastPage();
        }
    }

    @Override
    public void lastPage() {
        lastPage(getString(R.string.no_result_freshness));
    }

    @Override
    public void lastPage(String message) {
        // Works from any step. The message is kept in a field because showPage reads it when it
        // builds the thank-you fragment.
        thankYouMessage = message;
        currentPage = PAGE_THANKYOU_PAGE;
        showPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_PAGE, currentPage);
    }

    @Override
    public void onBackPressed() {
        // Every step after the first is one back stack entry, so popping one entry moves back one
        // step and the counter is set from the entries that remain.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Example: on step 3 the back stack holds steps 2 and 3, so the counter becomes 2 and
            // popping shows step 2 again. On step 1 there are no entries, and the default back
            // handling runs.
            currentPage = getSupportFragmentManager().getBackStackEntryCount();
            getSupportFragmentManager().popBackStackImmediate();
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        } else {
            super.onBackPressed();
        }
    }
}
