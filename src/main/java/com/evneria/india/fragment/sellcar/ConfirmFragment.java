/*
 * Collects the seller's name, email and phone to finish a sell-car request, prefilling name and
 * email from the stored user and the phone from the car details passed in the activity intent.
 * Pressing confirm runs a chain of checks: name, then email, then phone. Each check either marks
 * its field red and stops, or resets its underline and calls the next one. Once all pass, the
 * fragment logs analytics, saves any changed user details, writes the contact fields back into the
 * intent's car model and posts the whole request. The request's callbacks then either move on to
 * meeting details or restore the button.
 */
package com.evneria.india.fragment.sellcar;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.ISellCarNavigation;
import com.evneria.india.interfaces.SellCarCallBack;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.SellCarModel;
import com.evneria.india.model.User;
import com.evneria.india.model.dto.GetSellCarDTO;
import com.evneria.india.util.ValidationUtils;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

public class ConfirmFragment extends BaseFragment implements SellCarCallBack{

    @BindView(R.id.et_name)
    EditText nameEditText;
    @BindView(R.id.et_email)
    EditText emailEditText;
    @BindView(R.id.et_phone)
    EditText phoneEditText;
    @BindView(R.id.est_name_underline)
    View nameUnderlineView;
    @BindView(R.id.est_email_underline)
    View emailUnderlineView;
    @BindView(R.id.est_phone_underline)
    View phoneUnderlineView;
    @BindView(R.id.btn_confirm)
    Button confirmButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Taken from the host activity in onAttach; used only to move to meeting details after a
     * successful post.
     */
    private ISellCarNavigation navigation;
    private User user;
    private SellCarModel sellCar;
    private String name;
    private String email;
    private String phone;
    /**
     * True between onStart and onStop, so a failure callback arriving while the fragment is
     * stopped leaves the views untouched.
     */
    private boolean started;

    public ConfirmFragment() {
    }

    public static ConfirmFragment newInstance() {
        return new ConfirmFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ISellCarNavigation. Otherwise attaching fails with a
        // ClassCastException that names the activity class.
        try {
            navigation = (ISellCarNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " +
                    ISellCarNavigation.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc_confirm, container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, because it writes into the bound EditTexts.
        loadFields();
        setListeners();
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red),
                PorterDuff.Mode.MULTIPLY);
        return view;
    }

    private void loadFields() {
        user = App.dataManager.getUser();
        nameEditText.setText(user.getName());
        emailEditText.setText(user.getEmail());
        // The car model is read from the intent extra "sell_car_key", which saveSellCarDetails
        // later overwrites with the updated copy.
        sellCar = activity.getIntent().getParcelableExtra("sell_car_key");
        phoneEditText.setText(sellCar.getPhone());
    }

    private void setListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClicked();
            }
        });
    }

    void onConfirmClicked() {
        // Only the name is trimmed here. Email and phone are validated and compared with the
        // stored user exactly as typed.
        name = nameEditText.getText().toString().trim();
        email = emailEditText.getText().toString();
        phone = phoneEditText.getText().toString();
        validateName();
    }

    /**
     * First link of the validation chain. On failure it shows an error, focuses the field and
     * paints the underline red, and nothing further runs.
     */
    private void validateName() {
        if (TextUtils.isEmpty(name)) {
            nameEditText.setError(getString(R.string.empty_field));
            nameEditText.requestFocus();
            nameUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            return;
        }
        // The literal 2 is both the rule and the number shown in the message, so change both
        // together. For example, "A" fails and "Al" passes. Surrounding spaces are not counted.
        if (name.length() < 2) {
            nameEditText.setError(String.format(getString(R.string.error_min_name_length),
                    2));
            nameEditText.requestFocus();
            nameUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            return;
        }
        nameUnderlineView.setBackgroundColor(getResources().getColor(R.color.background_list_header));
        validateEmail();
    }

    /**
     * Runs only after the name passed. An empty email and a malformed email get different error
     * strings.
     */
    private void validateEmail() {
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.empty_email));
            emailEditText.requestFocus();
            emailUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            return;
        }
        if (!ValidationUtils.isValidEmail(email)) {
            emailEditText.setError(getString(R.string.invalid_email));
            emailEditText.requestFocus();
            emailUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            return;
        }
        emailUnderlineView.setBackgroundColor(getResources().getColor(R.color.background_list_header));
        validatePhone();
    }

    private void validatePhone() {
        // Unlike the name and email checks, a bad phone does not request focus. It also turns the
        // hint red besides setting the error.
        if (!ValidationUtils.isValidPhoneNumber(phone)) {
            phoneEditText.setHintTextColor(getResources().getColor(R.color.red));
            phoneEditText.setError(getString(R.string.wrong_phone));
            phoneUnderlineView.setBackgroundColor(getResources().getColor(R.color.red));
            return;
        }
        phoneUnderlineView.setBackgroundColor(getResources().getColor(R.color.background_list_header));
        submit();
    }

    /**
     * Reached only when all three fields are valid. The user is updated and the car model filled
     * in before postSellCar reads its fields.
     */
    private void submit() {
        mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("SellCar_Confirm_Pressed").build());
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Button", "SellCar_Confirm_Pressed");
        AppsFlyerLib.trackEvent(activity, "Click", eventValue);
        updateUserIfChanged();
        saveSellCarDetails();
        postSellCar();
        // Replacing the button with the progress bar blocks another press until onLoadingFailure
        // brings the button back.
        progressBar.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
    }

    /**
     * Stores trimmed values, so the posted name, email and phone have no surrounding spaces, even
     * where validation saw untrimmed text.
     */
    private void saveSellCarDetails() {
        if (sellCar != null) {
            sellCar.setName(nameEditText.getText().toString().trim());
            sellCar.setEmail(emailEditText.getText().toString().trim());
            sellCar.setPhone(phoneEditText.getText().toString().trim());
            // Puts the updated model back into the activity intent under the same key, where later
            // screens read it.
            activity.getIntent().putExtra("sell_car_key", sellCar);
        }
    }

    /**
     * Sends every car and appointment field in one call, with this fragment as the SellCarCallBack
     * that receives the result.
     */
    private void postSellCar() {
        App.apiManager.postSellCarInfo(sellCar.getId(), sellCar.getBrand(), sellCar.getModel(),
                sellCar.getVariant(), sellCar.getYear(), sellCar.getPrice(), sellCar.getCity(),
                sellCar.getPhone(), sellCar.getName(), sellCar.getEmail(), sellCar.getAddress(),
                sellCar.getPincode(), sellCar.getAppointmentDate(), sellCar.getAppointmentTime(), this);
    }

    private void updateUserIfChanged() {
        boolean shouldUpdate = false;
        if (TextUtils.isEmpty(user.getName()) || !user.getName().equals(name)) {
            user.setName(name);
            shouldUpdate = true;
        }
        if (TextUtils.isEmpty(user.getEmail()) || !user.getEmail().equals(email)) {
            user.setEmail(email);
            shouldUpdate = true;
        }
        // The data manager is asked to persist the user only when at least one field changed.
        if (shouldUpdate) {
            App.dataManager.updateUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onLoadingSuccess(GetSellCarDTO result) {
        // Navigates whether or not the fragment is started, and the returned DTO is not used.
        navigation.navigateToMeetingDetails();
    }

    @Override
    public void onLoadingFailure() {
        // When the fragment is stopped, the progress bar stays visible and the button stays
        // hidden.
        if (started) {
            ((BaseActivity) activity).showSnackbar(getString(R.string.unknown_error));
            progressBar.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Sell Car Confirm Screen");
        // The tracker's client id becomes custom dimension 1. The user's city becomes dimension 2
        // only when a location with a non-empty city is stored.
        String cid = mTracker.get("&cid");
        CityModel cityModel = App.dataManager.getUserLocation();
        if (cityModel != null && !TextUtils.isEmpty(cityModel.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, cid)
                    .setCustomDimension(2, cityModel.getCity()).build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, cid).build());
        }
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Sell Car Confirm Screen");
        AppsFlyerLib.trackEvent(activity, "Screen", eventValue);
    }
}
