/*
 * Collects a purchase lead for a car offer, sends it to the server, then moves on to the offer
 * detail screen. The form is prefilled from the user stored in App.dataManager, and the
 * buying-period spinner is filled from PurchasePeriodEnum. On submit, validateForm checks the
 * fields in a fixed order and stops at the first error. A valid form first saves any changed name,
 * email or phone to the stored user, then calls App.apiManager.sendOfferLead with this activity as
 * callback. Success records in App.spManager that the lead dialog was shown and forwards the same
 * offers and variant keys to OfferDetailActivity; failure hides the loader and shows a toast.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.interfaces.SendOfferLeadCallBack;
import com.evneria.india.model.User;
import com.evneria.india.model.VariantOffer;
import com.evneria.india.model.enums.PurchasePeriodEnum;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.ValidationUtils;
import com.evneria.india.views.DeepScrollView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import lib.utils.widgets.BaseDataItem;
import lib.utils.widgets.Spinner;

public class OfferLeadInfoActivity extends AppCompatActivity implements SendOfferLeadCallBack {

    /**
     * Keys for the offers and variant keys. They are read in readExtras and passed on unchanged to
     * the detail screen on success.
     */
    public static final String VARIANT_OFFERS = "VARIANT_OFFERS";
    public static final String VARIANT_KEYS = "VARIANT_KEYS";

    private ArrayList<VariantOffer> offers;
    private ArrayList<String> variantKeys;
    /**
     * The stored user object itself. updateUserProfile changes it in place before asking
     * App.dataManager to save.
     */
    private User user;


    @BindView(R.id.text_view_title)
    public TextView mTitle;

    @BindView(R.id.edit_text_name)
    public MaterialEditText mName;

    @BindView(R.id.edit_text_mobile)
    public MaterialEditText mPhoneNumber;

    @BindView(R.id.edit_text_email)
    public MaterialEditText mEmail;

    @BindView(R.id.spinner_period_buying)
    public Spinner mPeriodSpinner;

    @BindView(R.id.edit_text_pin_code)
    public MaterialEditText mPinCode;

    @BindView(R.id.check_box_want_to_exchange)
    public AppCompatCheckBox mWantToExchange;

    @BindView(R.id.check_box_assistant_for_car_loan)
    public AppCompatCheckBox mNeedLoans;

    @BindView(R.id.check_box_terms)
    public AppCompatCheckBox mTermsCheckBox;

    @BindView(R.id.text_view_terms)
    public TextView mTermsText;


    @BindView(R.id.scroll_panel)
    public DeepScrollView mScrollPanel;

    @BindView(R.id.layout_loader)
    public View mLoaderView;


    /**
     * @return Activity Instance Intent
     */
    public static Intent getCallingIntent(Activity activity, ArrayList<VariantOffer> offers, ArrayList<String> variantKeys) {
        Intent callingIntent = new Intent(activity, OfferLeadInfoActivity.class);
        callingIntent.putExtra(VARIANT_OFFERS, offers);
        callingIntent.putExtra(VARIANT_KEYS, variantKeys);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_lead_info);
        AnalyticsManager.getInstance().sendScreenName("Car Offers Lead Screen");
        ButterKnife.bind(this);
        readExtras();
        initViews();
        // Terms start accepted, so the last validation check passes unless the user unticks the
        // box.
        mTermsCheckBox.setChecked(true);
    }

    private void readExtras() {
        offers = (ArrayList<VariantOffer>) getIntent().getSerializableExtra(VARIANT_OFFERS);
        variantKeys = (ArrayList<String>) getIntent().getSerializableExtra(VARIANT_KEYS);
    }

    private void initViews() {
        // Both checkbox listeners only send an analytics event, on every change in either
        // direction. The checkbox state itself is read at submit time.
        mWantToExchange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Button clicked", "Exchange an old car");
            }
        });
        mNeedLoans.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Button clicked", "Assistant Car Loan");
            }
        });

        populateUserData();
        setupPeriodSpinner();

    }

    private void populateUserData() {
        this.user = App.dataManager.getUser();
        mName.setText(this.user.getName());
        mPhoneNumber.setText(this.user.getPhone());
        mEmail.setText(this.user.getEmail());
        mTermsCheckBox.setChecked(true);

        // The terms text is an HTML string resource rendered with Html.fromHtml. Tapping anywhere
        // on it opens the terms screen.
        mTermsText.setText(Html.fromHtml(getResources().getString(R.string.terms_text)));

        mTermsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToTermsAndConditions(OfferLeadInfoActivity.this);
            }
        });
    }

    private void setupPeriodSpinner() {

        List<BaseDataItem> openingHoursList = new ArrayList<>();
        // Adds one item per PurchasePeriodEnum value, in declaration order. The display text comes
        // from the value's string resource, and the id comes from its tag path, which is what the
        // lead request sends.
        for (PurchasePeriodEnum type : PurchasePeriodEnum.values()) {
            BaseDataItem item = new BaseDataItem();
            item.setData(getString(type.getNameRes()));
            item.setId(type.getTagPath());
            openingHoursList.add(item);
        }
        mPeriodSpinner.setData(openingHoursList);
    }

    private boolean validateForm() {
        // Checks run in the order name, email, phone, buying period, pin code, terms, and only the
        // first failure is reported: it scrolls to the field, shows an error and logs an analytics
        // event. Returns true only when every check passes.
        boolean isValidation = false;

        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            mScrollPanel.scrollToDeepChild(mName);
            mName.setError("Please enter Name");
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:Name", getString(R.string.err_msg_name));
        } else if (mName.getText().toString().trim().length() < 2) {
            mScrollPanel.scrollToDeepChild(mName);
            mName.setError(String.format(getString(R.string.err_min_length_short), 2));
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:Name", getString(R.string.err_msg_name));
        } else if (TextUtils.isEmpty(mEmail.getText().toString().trim())) {
            mScrollPanel.scrollToDeepChild(mEmail);
            mEmail.setError("Please enter Email");
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:Email", getString(R.string.err_msg_email));
        } else if (!ValidationUtils.isValidEmail(mEmail.getText().toString().trim())) {
            mEmail.setError(getString(R.string.err_msg_email_invalid));
            mScrollPanel.scrollToDeepChild(mEmail);
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:Email", getString(R.string.err_msg_email_invalid));
        } else if (TextUtils.isEmpty(mPhoneNumber.getText().toString())) {
            mScrollPanel.scrollToDeepChild(mPhoneNumber);
            mPhoneNumber.setError("Please enter Phone Number");
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:PhoneNumber", "Please enter Phone Number");
        } else if (!ValidationUtils.isValidPhoneNumber(mPhoneNumber.getText().toString().trim())) {
            mScrollPanel.scrollToDeepChild(mPhoneNumber);
            mPhoneNumber.setError(getString(R.string.err_msg_phone_invalid));
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:PhoneNumber", getString(R.string.err_msg_phone_invalid));
        } else if (TextUtils.isEmpty(mPeriodSpinner.getText().toString())) {
            mScrollPanel.scrollToDeepChild(mPeriodSpinner);
            mPeriodSpinner.setError("Please select buying period");
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:BuyingPeriod", "Please select buying period");
        } else if (!ValidationUtils.isValidPinCode(mPinCode.getText().toString().trim())) {
            mScrollPanel.scrollToDeepChild(mPinCode);
            mPinCode.setError(getString(R.string.err_msg_pin));
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:PinCode", getString(R.string.err_msg_pin));
        } else if (!mTermsCheckBox.isChecked()) {
            // The checkbox case uses a toast rather than setError, unlike the text fields above.
            mScrollPanel.scrollToDeepChild(mTermsCheckBox);
            Toast.makeText(this, R.string.err_msg_accept_terms, Toast.LENGTH_SHORT).show();
            AnalyticsManager.getInstance().sendEvent("Car Offers Lead Screen", "Error:TermsAndConditions", getString(R.string.err_msg_accept_terms));
        } else {
            isValidation = true;
        }

        return isValidation;
    }

    @OnClick({R.id.text_close, R.id.button_action_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The stored profile is updated before the lead is sent, so it keeps the edits
                // even if sending fails.
                if (validateForm()) {
                    updateUserProfile();
                    submitOfferLead();

                }
                break;

            case R.id.tv_cancel:
                onBackPressed();
                break;

        }
    }

    private void submitOfferLead() {
        showLoader();
        // City and variant come from the first offer, so offers must be non-empty. Name and pin
        // code are trimmed, phone and email are sent as typed, and each checkbox is sent as "1"
        // when ticked and "0" otherwise.
        App.apiManager.sendOfferLead(mName.getText().toString().trim(),
                mPhoneNumber.getText().toString(),
                mEmail.getText().toString(),
                offers.get(0).getCity(),
                offers.get(0).getVariant(),
                mPeriodSpinner.getSelectedDataItem().getId(),
                mPinCode.getText().toString().trim(),
                mWantToExchange.isChecked() ? "1" : "0",
                mNeedLoans.isChecked() ? "1" : "0",
                this);
    }


    /**
     * Each field is trimmed and compared case-insensitively, so a change only in letter case is
     * not saved. The user is written back once, and only if at least one field differed.
     */
    private void updateUserProfile() {
        boolean needUpdate = false;
        if (!mName.getText().toString().trim().equalsIgnoreCase(user.getName())) {
            needUpdate = true;
            user.setName(mName.getText().toString().trim());
        }
        if (!mEmail.getText().toString().trim().equalsIgnoreCase(user.getEmail())) {
            needUpdate = true;
            user.setEmail(mEmail.getText().toString().trim());
        }

        if (!mPhoneNumber.getText().toString().trim().equalsIgnoreCase(user.getPhone())) {
            needUpdate = true;
            user.setPhone(mPhoneNumber.getText().toString().trim());
        }


        if (needUpdate) {
            App.dataManager.updateUser();
        }
    }

    private void showLoader() {
        mLoaderView.setVisibility(View.VISIBLE);
    }

    private void hideLoader() {
        mLoaderView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void sendOfferLeadSuccess() {
        // The flag is set before navigating. This activity then finishes, so Back from the detail
        // screen does not return to the form.
        App.spManager.setOfferLeadDialogShown(true);
        Navigator.navigateToOfferDetailActivity(this, offers, variantKeys);
        finish();
    }

    @Override
    public void sendOfferLeadFailure() {
        // The loader is hidden only on failure, leaving the filled form for another attempt; on
        // success the activity finishes instead.
        hideLoader();
        Toast.makeText(this, R.string.err_offer, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().updateScreenName("Car Offers Lead Screen");
    }
}
