/*
 * Shows a dialog form that collects a name, email and phone so the user can ask for an alert about
 * one ModelExtended item. onCreateView fills the form from the stored user. The button runs
 * checkName, then checkEmail, then checkPhone, and each check stops at its first error. Input that
 * passes is copied into the stored user, tracked in analytics and sent with the model key through
 * App.apiManager, with this fragment as the callback. The host activity must implement IAlert:
 * onAlertSet dismisses the dialog and notifies it, while onAlertFailure re-enables the form.
 */
package com.evneria.india.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.interfaces.AlertOnLaunchCallBack;
import com.evneria.india.interfaces.IAlert;
import com.evneria.india.model.BaseEmptyModel;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.User;
import com.evneria.india.util.ValidationUtils;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

public class AlertMeDialogFragment extends BaseDialogFragment implements AlertOnLaunchCallBack {

    public static final String KEY_MODEL = "key_model";

    private IAlert alertListener;
    private User user;
    private ModelExtended model;
    /**
     * Trimmed form values captured by checkName; the later checks and saveUserChanges read these
     * instead of the views.
     */
    private String phone;
    private String email;
    private String name;

    @BindView(R.id.alert_me)
    Button alertMeButton;
    @BindView(R.id.phone_edit_text)
    EditText phoneEditText;
    @BindView(R.id.name_edit_text)
    EditText nameEditText;
    @BindView(R.id.email_edit_text)
    EditText emailEditText;
    @BindView(R.id.progress_wrapper)
    RelativeLayout progressWrapper;
    @BindView(R.id.title_text_view)
    TextView titleTextView;

    /**
     * Creates the dialog for one model; the field set here is replaced in onCreate by the copy
     * read back from the arguments.
     */
    public static AlertMeDialogFragment newInstance(ModelExtended model) {
        AlertMeDialogFragment fragment = new AlertMeDialogFragment();
        Bundle args = new Bundle();
        // The model is kept in the arguments so it survives recreation.
        args.putParcelable(KEY_MODEL, model);
        fragment.model = model;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a message naming the activity if it cannot receive the success
            // callback.
            alertListener = (IAlert) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement" + IAlert.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = getArguments().getParcelable(KEY_MODEL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alert_me_dialog, container, false);
        ButterKnife.bind(this, view);
        // Views are bound first because fillUserFields and bindClickListener both use the bound
        // fields.
        fillUserFields();
        bindClickListener();
        return view;
    }

    private void fillUserFields() {
        // The stored user must be present, since its getters are called without a null check; it
        // is kept for saveUserChanges and submitAlert.
        user = App.dataManager.getUser();
        nameEditText.setText(user.getName());
        phoneEditText.setText(user.getPhone());
        emailEditText.setText(user.getEmail());
        // The title keeps its layout text when no model was given.
        if (model != null) {
            titleTextView.setText(model.getBrandName() + " " + model.getComplectName());
        }
    }

    private void setProgressVisible(boolean visible) {
        progressWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Reads the form and validates name, then email, then phone before submitting.
    final void checkName() {
        name = nameEditText.getText().toString().trim();
        email = emailEditText.getText().toString().trim();
        phone = phoneEditText.getText().toString().trim();
        // Trimming happens first, so "  A " becomes "A", fails the two-character minimum and never
        // reaches checkEmail; "Al" passes.
        if (TextUtils.isEmpty(name)) {
            nameEditText.setError(getString(R.string.error_name_is_empty));
            nameEditText.requestFocus();
        } else if (name.length() < 2) {
            nameEditText.setError(String.format(getString(R.string.error_name_is_small), 2));
            nameEditText.requestFocus();
        } else {
            checkEmail();
        }
    }

    private void checkEmail() {
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.error_email_is_empty));
            emailEditText.requestFocus();
        } else if (!ValidationUtils.isValidEmail(email)) {
            emailEditText.setError(getString(R.string.error_email));
            emailEditText.requestFocus();
        } else {
            checkPhone();
        }
    }

    private void checkPhone() {
        // Phone has no separate empty check; isValidPhoneNumber alone decides whether submission
        // starts.
        if (ValidationUtils.isValidPhoneNumber(phone)) {
            submitAlert();
        } else {
            phoneEditText.setError(getString(R.string.error_phone));
        }
    }

    private void submitAlert() {
        // Records the press in both analytics libraries before any saving or network work.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("AlertMe_AlertMe_Pressed")
                .build());
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("Button", "AlertMe_AlertMe_Pressed");
        AppsFlyerLib.trackEvent(activity, "Click", eventValues);
        // Saving first makes the user's getters return the form values, which the request below
        // then sends.
        saveUserChanges();
        setProgressVisible(true);
        // Disabling the button keeps a second press from sending another request while this one is
        // pending.
        setFormEnabled(false);
        App.apiManager.alertOnLaunch("", model.getKey(), user.getPhone(), user.getName(), user.getEmail(), this);
    }

    private void setFormEnabled(boolean isEnable) {
        nameEditText.setEnabled(isEnable);
        phoneEditText.setEnabled(isEnable);
        emailEditText.setEnabled(isEnable);
        alertMeButton.setEnabled(isEnable);
    }

    /**
     * Copies each form value into the user when the stored value is empty or different, and
     * persists once at the end only if something changed. Example: with a stored name "Ann", a
     * form name "Ann" and an empty stored email, only the email is set and updateUser runs one
     * time.
     */
    private void saveUserChanges() {
        boolean isChanged = false;
        if (TextUtils.isEmpty(user.getName()) || !user.getName().equals(name)) {
            user.setName(name);
            isChanged = true;
        }
        if (TextUtils.isEmpty(user.getEmail()) || !user.getEmail().equals(email)) {
            user.setEmail(email);
            if (!isChanged) {
                isChanged = true;
            }
        }
        if (TextUtils.isEmpty(user.getPhone()) || !user.getPhone().equals(phone)) {
            user.setPhone(phone);
            if (!isChanged) {
                isChanged = true;
            }
        }
        if (isChanged) {
            App.dataManager.updateUser();
        }
    }

    private void bindClickListener() {
        alertMeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                checkName();
            }
        });
    }

    @Override
    public String getFragmentTag() {
        return AlertMeDialogFragment.class.getSimpleName();
    }

    @Override
    public void onAlertSet(BaseEmptyModel entityResponse) {
        // Closes the dialog before telling the host activity that the alert was set.
        dismiss();
        alertListener.alertSuccess();
    }

    @Override
    public void onAlertFailure() {
        // Hides the progress and restores the form so the user can retry; the host activity must
        // be a BaseActivity for the snackbar cast.
        setProgressVisible(false);
        setFormEnabled(true);
        ((BaseActivity) activity).showSnackbar(activity.getString(R.string.alert_error));
    }
}
