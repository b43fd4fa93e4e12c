package com.evneria.india.fragment.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.IFragmentNavigation;
import com.evneria.india.model.User;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.ValidationUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * First page of the car loan: the applicant's name, mobile number, e-mail and the operating city
 * the loan is wanted in. The next pages send the stored user and the operating city chosen here,
 * so both are saved before moving on.
 */
public class MainDetailLoanFragment extends BaseFragment implements View.OnClickListener {

    private MaterialEditText mNameView;
    private MaterialEditText mPhoneView;
    private MaterialEditText mEmailView;
    private TextView mCityView;

    private String cityName;
    private String cityKey;
    private View rootView;

    public static Fragment getInstance() {
        Bundle bundle = new Bundle();
        MainDetailLoanFragment fragment = new MainDetailLoanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept, so returning from the next page shows what was typed.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_detail_loan, container, false);
            mNameView = (MaterialEditText) rootView.findViewById(R.id.evneria_finance_name_view);
            mPhoneView = (MaterialEditText) rootView.findViewById(R.id.mobile_number);
            mEmailView = (MaterialEditText) rootView.findViewById(R.id.evneria_finance_email_view);
            mCityView = (TextView) rootView.findViewById(R.id.evneria_finance_city_view);
            mCityView.setOnClickListener(this);
            rootView.findViewById(R.id.evneria_finance_button).setOnClickListener(this);
            showUserDetails();
            AnalyticsManager.getInstance().sendScreenName("CarLoanMainDetails");
        }
        return rootView;
    }

    private void showUserDetails() {
        User user = App.dataManager.getUser();
        mNameView.setText(user.getName());
        mPhoneView.setText(user.getPhone());
        mEmailView.setText(user.getEmail());
        // A city picked earlier in this session is offered again.
        if (!TextUtils.isEmpty(App.dataManager.getUserSelectedLocationId())) {
            onCitySelected(App.dataManager.getUserSelecetedLocation());
            onCityKey(App.dataManager.getUserSelectedLocationId());
        }
    }

    /**
     * Called by the host with the name of the city picked in CitySelectActivity.
     */
    public void onCitySelected(String cityName) {
        this.cityName = cityName;
        mCityView.setText(cityName);
        mCityView.setError(null);
    }

    /**
     * Called by the host with the key of the city picked in CitySelectActivity.
     */
    public void onCityKey(String cityKey) {
        this.cityKey = cityKey;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evneria_finance_city_view:
                // The result goes to the host activity, which passes it back here.
                Navigator.navigateToSelectCityScreen(getActivity());
                break;
            case R.id.evneria_finance_button:
                if (validateDetails()) {
                    AnalyticsManager.getInstance().sendEvent("CarLoan", "MainDetails", "next", 2);
                    saveDetails();
                    ((IFragmentNavigation) getActivity()).goAhead();
                }
                break;
        }
    }

    /**
     * Checks name, mobile number, e-mail and city in screen order and flags only the first one
     * that fails.
     */
    private boolean validateDetails() {
        String name = mNameView.getText().toString().trim();
        String phone = mPhoneView.getText().toString().trim();
        String email = mEmailView.getText().toString().trim();
        if (!ValidationUtils.isValidName(name)) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:Name", String.format(getString(R.string.error_min_length), 2));
            mNameView.setError(String.format(getString(R.string.error_min_length), 2));
        } else if (!ValidationUtils.isValidPhoneNumber(phone)) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:PhoneNumber", getString(R.string.error_invalid_phone));
            mPhoneView.setError(getString(R.string.error_invalid_phone));
        } else if (!ValidationUtils.isValidEmail(email)) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:Email", getString(R.string.error_invalid_email));
            mEmailView.setError(getString(R.string.error_invalid_email));
        } else if (TextUtils.isEmpty(cityKey)) {
            AnalyticsManager.getInstance().sendEvent("CarLoan", "Error:RealmCity", getString(R.string.loan_finance_car_realm_city_error));
            mCityView.setError(getString(R.string.loan_finance_car_realm_city_error));
        } else {
            return true;
        }
        return false;
    }

    /**
     * The user is written only when a value changed. The city becomes both the operating city
     * sent with the application and the location shown on the next page.
     */
    private void saveDetails() {
        String name = mNameView.getText().toString().trim();
        String phone = mPhoneView.getText().toString().trim();
        String email = mEmailView.getText().toString().trim();
        User user = App.dataManager.getUser();
        boolean changed = false;
        if (!name.equals(user.getName())) {
            user.setName(name);
            changed = true;
        }
        if (!phone.equals(user.getPhone())) {
            user.setPhone(phone);
            changed = true;
        }
        if (!email.equals(user.getEmail())) {
            user.setEmail(email);
            changed = true;
        }
        if (changed) {
            App.dataManager.updateUser();
        }
        App.dataManager.setOperatingCitySelected(cityKey);
        App.dataManager.setUserSelectedLocation(cityName);
        App.dataManager.setUserSelectedLocationId(cityKey);
    }

    @Override
    public void onResume() {
        AnalyticsManager.getInstance().updateScreenName("CarLoanMainDetails");
        super.onResume();
    }
}
