/*
 * Contact form that prefills the user's name, phone and email, checks the fields in order on
 * submit, and sends the query through the API manager with this fragment as callback. The inflated
 * view is cached in a field, so the form is built once and later onCreateView calls only rebind
 * it. A valid submit first saves any changed contact details to the user, then shows the loader
 * until sendFeedbackSuccess or sendFeedbackFailure arrives. Both callbacks check isAdded, since
 * the reply can come after the fragment is detached.
 */
package com.evneria.india.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.interfaces.SendFeedbackCallBack;
import com.evneria.india.model.User;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.ValidationUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;

import lib.utils.widgets.Spinner;

public class ContactUsFragment extends BaseFragment implements SendFeedbackCallBack {
    //region VIEW DECLARATIONS
    @BindView(R.id.spinner_query)
    public Spinner mQuerySpinner;
    @BindView(R.id.et_query_message)
    public EditText mQueryMessage;
    @BindView(R.id.layout_loader)
    public View mLoaderView;
    @BindView(R.id.phone_number_value)
    public MaterialEditText mPhoneView;
    @BindView(R.id.email_id_value)
    public MaterialEditText mEmailView;
    @BindView(R.id.name_value)
    public MaterialEditText mNameView;
    //endregion

    private View cachedView;
    /**
     * Set once in initFormFields and changed in place by syncUserDetails before updateUser is
     * called.
     */
    private User user;

    /**
     * The arguments bundle is empty; nothing in this class reads it.
     */
    public static ContactUsFragment newInstance() {
        Bundle args = new Bundle();
        ContactUsFragment fragment = new ContactUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and fills the form and logs the screen. Later calls reuse the
        // old view, so field values are not reset, and only the view fields are bound again.
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.layout_contact_us_form, container, false);
            ButterKnife.bind(this, cachedView);
            initFormFields();
            AnalyticsManager.getInstance().sendScreenName("Contact Us");
        } else ButterKnife.bind(this, cachedView);

        return cachedView;
    }

    private void initFormFields() {
        iToolbarHolder.setTitle(getString(R.string.contact_us));
        populateQueryTypes();
        user = App.dataManager.getUser();
        mNameView.setText(user.getName());
        mPhoneView.setText(user.getPhone());
        mEmailView.setText(user.getEmail());
    }

    private void populateQueryTypes() {
        // Keys are category ids and values are the labels shown. A HashMap keeps no fixed order,
        // so the display order depends on how the spinner handles the map.
        HashMap<String, String> spinnerMap = new HashMap<>();

        spinnerMap.put("consultation", App.getContext().getString(R.string.help));
        spinnerMap.put("want_to_book", App.getContext().getString(R.string.want_to_book));
        spinnerMap.put("content_mistake", App.getContext().getString(R.string.content_mistake));
        spinnerMap.put("app_issue", App.getContext().getString(R.string.app_issue));
        spinnerMap.put("feedback", App.getContext().getString(R.string.feedback));
        spinnerMap.put("other", App.getContext().getString(R.string.other));
        mQuerySpinner.setData(spinnerMap);
        mQuerySpinner.setItemSelectedListener(new ContactUsFragment$1(this));
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.tv_submit_query, R.id.phone_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_image:
                // Opens the dialer with the help line number taken from resources.
                Navigator.navigateToDialer(getActivity(), App.getContext().getString(R.string.help_line_number));
                break;

            case R.id.tv_submit_query:
                assert (BaseActivity) getActivity() != null;
                ((BaseActivity) getActivity()).hideKeyboard();
                // Values are trimmed, so surrounding spaces are neither validated nor saved to the
                // user.
                String name = mNameView.getText().toString().trim();
                String email = mEmailView.getText().toString().trim();
                String phoneNumber = mPhoneView.getText().toString().trim();

                // Checks run in order: name, phone, email, category, then message. Only the first
                // failure is shown and logged, so a form with two bad fields needs two attempts to
                // show both errors.
                if (!ValidationUtils.isValidName(name)) {
                    // String.format substitutes the number 2 into the message's placeholder.
                    mNameView.setError(String.format(getString(R.string.error_name_field_error_message), 2));
                    AnalyticsManager.getInstance().sendEvent("Contact Us", "Error:Name", String.format(getString(R.string.error_name_field_error_message), 2));
                } else if (!ValidationUtils.isValidPhoneNumber(phoneNumber)) {
                    mPhoneView.setError(getString(R.string.error_phone_number_invalid_message));
                    AnalyticsManager.getInstance().sendEvent("Contact Us", "Error:PhoneNumber", getString(R.string.error_phone_number_invalid_message));
                } else if (!ValidationUtils.isValidEmail(email)) {
                    mEmailView.setError(getString(R.string.error_email_invalid_message));
                    AnalyticsManager.getInstance().sendEvent("Contact Us", "Error:Email", getString(R.string.error_email_invalid_message));
                } else if (TextUtils.isEmpty(mQuerySpinner.getText().toString())) {
                    Toast.makeText(App.getContext(), R.string.category_empty, Toast.LENGTH_SHORT).show();
                    AnalyticsManager.getInstance().sendEvent("Contact Us", "Error:QueryCategory", getString(R.string.category_empty));
                } else if (TextUtils.isEmpty(mQueryMessage.getText().toString().trim())) {
                    Toast.makeText(App.getContext(), R.string.enter_your_query, Toast.LENGTH_SHORT).show();
                    AnalyticsManager.getInstance().sendEvent("Contact Us", "Error:QueryMessage", getString(R.string.enter_your_query));
                } else {
                    // User details are saved before the request is sent, so they persist even if
                    // sending then fails.
                    syncUserDetails(name, email, phoneNumber);
                    AnalyticsManager.getInstance().sendEvent("Contact Us", "Submit", mQuerySpinner.getText().toString());
                    // The category sent is the selected item's id, while the analytics event above
                    // logs its shown text.
                    submitFeedback(name, phoneNumber, email, mQueryMessage.getText().toString().trim(), mQuerySpinner.getSelectedDataItem().getId());
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void submitFeedback(String name, String phoneNumber, String email, String queryMessage, String queryCategory) {
        // The loader stays visible until a callback runs; on success it is never hidden, because
        // the app navigates away.
        mLoaderView.setVisibility(View.VISIBLE);
        App.apiManager.sendFeedback(name, phoneNumber, email, queryMessage, queryCategory, this);
    }

    private void syncUserDetails(String name, String email, String phoneNumber) {
        boolean shouldUpdateUser = false;
        // Each field is compared with the stored value, so updateUser runs at most once and only
        // when something differs.
        if (!name.equals(user.getName())) {
            user.setName(name);
            shouldUpdateUser = true;
        }

        if (!email.equals(user.getEmail())) {
            user.setEmail(email);
            shouldUpdateUser = true;
        }

        if (!phoneNumber.equals(user.getPhone())) {
            user.setPhone(phoneNumber);
            shouldUpdateUser = true;
        }

        if (shouldUpdateUser) App.dataManager.updateUser();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void sendFeedbackSuccess() {
        if (isAdded()) {
            Toast.makeText(App.getContext(), "Thank You for submitting feedback.", Toast.LENGTH_SHORT).show();
            // Leaves the form for the main screen without hiding the loader first.
            Navigator.navigateToMainScreen(getActivity(), 0);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void sendFeedbackFailure() {
        if (isAdded()) {
            // The loader is hidden on failure so the user can retry with the form as typed.
            mLoaderView.setVisibility(View.GONE);
            Toast.makeText(App.getContext(), R.string.error_submitting_feedback, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume as well as at first inflation, so returning to the screen counts
        // as a new view.
        AnalyticsManager.getInstance().sendScreenName("Contact Us");
    }

}
