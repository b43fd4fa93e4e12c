/*
 * Runs a two-step insurance flow in one fragment container: first the form for the section in the
 * intent, then a thank-you page that replaces it. Fragments drive it through IFragmentNavigation.
 * goAhead and both lastPage forms lead to the thank-you page, and goBack acts like the back key.
 * currentPage is the only navigation state saved across recreation; the fragment manager brings
 * back the fragment itself.
 */
package com.evneria.india.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.fragment.finance.InsuranceInfoInputFragment;
import com.evneria.india.fragment.finance.ThankYouFragment;
import com.evneria.india.interfaces.IFragmentNavigation;

/**
 * Car insurance quote request. The section (1 renew, 2 new car, 3 expired policy) picks the form
 * shown by InsuranceInfoInputFragment; a created lead moves on to the thank-you page.
 */
public class CarInsuranceActivity extends BaseActivity implements IFragmentNavigation {

    /**
     * Keys for the intent extra holding the form section and for the page saved in the instance
     * state.
     */
    public static final String SECTION_NUMBER = "section_number";
    public static final String CURRENT_PAGE = "current_page";

    /**
     * The values currentPage can hold; showPage shows nothing for any other value.
     */
    public static final int PAGE_INFO_INPUT = 1;
    public static final int PAGE_THANKYOU_PAGE = 2;

    private int sectionNumber;
    private int currentPage = PAGE_INFO_INPUT;
    private String thankYouMessage;

    /**
     * sectionNumber should be one of InsuranceInfoInputFragment's form constants, which also
     * decide the title.
     */
    public static Intent getCallingIntent(Context context, int sectionNumber) {
        Intent intent = new Intent(context, CarInsuranceActivity.class);
        intent.putExtra(SECTION_NUMBER, sectionNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment);
        ButterKnife.bind(this);

        // A missing extra falls back to the renew form, so the title and the form both show renew.
        sectionNumber = getIntent().getIntExtra(SECTION_NUMBER, InsuranceInfoInputFragment.FORM_RENEW_CAR_INSURANCE);
        setTitle(getString(titleFor(sectionNumber)));

        // The fragment manager restores the page on screen after recreation.
        if (savedInstanceState != null) {
            // showPage is not called here, because adding again would put a second fragment over
            // the restored one.
            currentPage = savedInstanceState.getInt(CURRENT_PAGE);
        } else {
            showPage();
        }
    }

    /**
     * Any section number that is not new car or policy expired gets the renew title, matching the
     * form's default.
     */
    private static int titleFor(int sectionNumber) {
        switch (sectionNumber) {
            case InsuranceInfoInputFragment.FORM_BUY_NEW_CAR_INSURANCE:
                return R.string.insurance_title_new_car;
            case InsuranceInfoInputFragment.FORM_POLICY_EXPIRED:
                return R.string.insurance_title_policy_expired;
            default:
                return R.string.insurance_title_renew;
        }
    }

    private void showPage() {
        Fragment fragment;
        switch (currentPage) {
            case PAGE_INFO_INPUT:
                fragment = InsuranceInfoInputFragment.getInstance(sectionNumber);
                // add rather than replace, because on a fresh start the container is still empty.
                getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment, fragment)
                        .commit();
                break;
            case PAGE_THANKYOU_PAGE:
                // The form is not kept on the back stack, so back from the thank-you page leaves.
                fragment = ThankYouFragment.getInstance(thankYouMessage, "InsuranceThankYouScreen",
                        getString(R.string.finance_advisor_number));
                // replace removes the form fragment from the container.
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, fragment)
                        .commit();
                break;
        }
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void goAhead() {
        lastPage();
    }

    @Override
    public void lastPage() {
        // Default message for callers that pass none.
        lastPage(getString(R.string.insurance_thank_you_message));
    }

    @Override
    public void lastPage(String message) {
        // Must be set before showPage, which reads it to build the thank-you fragment.
        thankYouMessage = message;
        currentPage = PAGE_THANKYOU_PAGE;
        showPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity knows which page the fragment manager restored.
        outState.putInt(CURRENT_PAGE, currentPage);
    }
}
