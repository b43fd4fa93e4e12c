/*
 * Contact-dealer form for a car named in the host activity's intent. Submit first validates the
 * name, email, phone and terms, then requests an OTP. Once the PIN section is visible, submit
 * checks a 4-digit PIN instead. A confirmed phone leads to fetching the dealer user by the
 * intent's dealer name, then to creating a lead with the intent's car guid and pid. Each step
 * returns LiveData watched by one of the numbered handler classes, which toggle the spinner and
 * submit button and call the next step.
 */
package com.evneria.india.fragment.uc.dealer;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.fragment.uc.dealer.info.DealerInfoViewModel;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;

public class DealerContactForm extends BaseFragment implements TextWatcher {


    @BindView(R.id.pb_resend)
    ProgressBar pbResend;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.cb_tnc)
    CheckBox cbTNC;
    @BindView(R.id.et_pin)
    EditText edPin;
    @BindView(R.id.et_name)
    EditText edName;
    @BindView(R.id.et_phone)
    EditText edPhone;
    @BindView(R.id.name)
    TextView tvCarName;
    @BindView(R.id.otp_layout)
    View otpLayout;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.tv_code_expiration)
    TextView tvCodeExpiration;
    @BindView(R.id.editText2)
    EditText edEmail;

    // Seconds left before the OTP expires
    int countdownSeconds;
    /**
     * The pending countdown tick, kept so that a restarted countdown can remove the earlier tick
     * from the handler before posting a new one.
     */
    private Runnable countdownTask;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_contact_form, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first, because the intent text and listeners below use the bound
        // views.
        ButterKnife.bind(this, view);
        Intent intent = getActivity().getIntent();
        tvCarName.setText(intent.getStringExtra("evneria:car:name"));
        // The form itself watches the PIN field; see onTextChanged below.
        edPin.addTextChangedListener(this);

        // Limits the phone number to 10 digits
        edPhone.addTextChangedListener(new DealerContactForm$1(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().sendScreenName("Used Cars Contact Dealer Screen");
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        // The PIN section's visibility selects the mode: when it is visible, an OTP was sent and
        // submit now checks the PIN.
        if (otpLayout.getVisibility() == View.VISIBLE) {
            String pin = edPin.getText().toString();
            submitPin(pin);
        } else {
            // The checks run in order and stop at the first failure, so only one message is shown
            // at a time.
            if (!Utils.isName(edName.getText().toString())) {
                showSnackbar("Please Enter Valid name");
                return;
            }

            if (!Utils.isEmail(edEmail.getText().toString())) {
                showSnackbar("Please Enter Valid Email");
                return;
            }

            if (!Utils.isMobileNumber(edPhone.getText().toString())) {
                showSnackbar("Please enter valid phone number");
                return;
            }

            if (!cbTNC.isChecked()) {
                showSnackbar("Please Check Terms and Conditions");
                return;
            }

            // Saved for the dealer-user handler, which passes them to createLead2 once the OTP
            // steps finish.
            name = edName.getText().toString();
            phone = edPhone.getText().toString();

            DealerContactViewModel viewModel = ViewModelProviders.of(this).get(DealerContactViewModel.class);
            viewModel.loginViaOtp(edPhone.getText().toString())
                    .observe(this, new DealerContactForm$2(this));

        }
    }

    private void submitPin(String pin) {
        // Any length other than 4 is rejected here, before a request is made.
        if (pin.length() != 4) {
            showSnackbar("Pin should be of 4 digits length");
        } else {
            DealerContactViewModel viewModel = ViewModelProviders.of(this).get(DealerContactViewModel.class);
            viewModel.verifyPin(edPhone.getText().toString(), pin)
                    .observe(this, new DealerContactForm$3(this));
        }

    }

    /**
     * The name and phone as validated at submit; editing the fields later does not change them.
     */
    String name;
    String phone;

    /**
     * Reached once the phone is confirmed, either by a PIN check or by an OTP request answered
     * with "Phone is verified".
     */
    final void fetchDealerUser() {
        DealerInfoViewModel viewModel = ViewModelProviders.of(this).get(DealerInfoViewModel.class);
        viewModel.getUser(getActivity().getIntent().getStringExtra("evneria:dealer:name"))
                .observe(this, new DealerContactForm$4(this));

    }

    /**
     * The email is read from the field at this moment, unlike the name and phone, which were saved
     * at submit.
     */
    void createLead2(String carGuid, String name, String phone, String dealerGuid) {
        DealerContactViewModel viewModel = ViewModelProviders.of(this).get(DealerContactViewModel.class);
        String pid = getActivity().getIntent().getStringExtra("evneria:pid");
        viewModel.createLead(carGuid, name, phone, dealerGuid,edEmail.getText().toString(), pid)
                .observe(this, new DealerContactForm$5(this));

    }

    void showOtpLayout() {
        otpLayout.setVisibility(View.VISIBLE);
        startOtpCountdown();
    }

    private void startOtpCountdown() {
        // 180 seconds; the first tick, one second later, shows 02 : 59.
        countdownSeconds = 180;
        // Removing the old task keeps a second chain of ticks from running when the PIN section is
        // shown again.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        countdownTask = new DealerContactForm$6(this);
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Truncates to the first 4 characters. setText calls this method again with 4 characters,
        // which passes.
        if (s.length() > 4) {
            edPin.setText(s.subSequence(0, 4));
            showSnackbar("Pin should be of 4 digits length");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.tv_tnc)
    public void onTNCClicked() {
        Navigator.navigateToTermsAndConditions(getActivity());
    }

    /**
     * Requests a new OTP for the current phone text without running the submit checks again.
     */
    @OnClick(R.id.tv_resend)
    public void resend() {
        DealerContactViewModel viewModel = ViewModelProviders.of(this).get(DealerContactViewModel.class);
        viewModel.loginViaOtp(edPhone.getText().toString())
                .observe(this, new DealerContactForm$7(this));

    }

    @OnClick(R.id.iv_cross)
    public void onCrossClicked() {
        getActivity().onBackPressed();
    }
}
