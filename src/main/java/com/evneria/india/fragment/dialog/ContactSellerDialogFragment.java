/*
 * Shows a dialog that collects a name, email and phone to contact a seller, prefilled from the
 * user that App.dataManager holds. onAttach requires the host activity to implement ISellerDialog,
 * and onCreateView binds the views, fills them and hooks up the button. A click runs a chain: the
 * name check, then validateEmail, then validatePhone. Each step calls the next only on success and
 * otherwise puts an error on the failing field. The last step saves changed user fields, dismisses
 * the dialog and asks the listener to open a thank-you dialog.
 */
package com.evneria.india.fragment.dialog;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.interfaces.ISellerDialog;
import com.evneria.india.model.User;
import com.evneria.india.util.ValidationUtils;

public class ContactSellerDialogFragment extends BaseDialogFragment {

    @BindView(R.id.name_edit_text)
    EditText nameEditText;

    @BindView(R.id.phone_edit_text)
    EditText phoneEditText;

    @BindView(R.id.email_edit_text)
    EditText emailEditText;

    @BindView(R.id.seller_contact_button)
    Button contactSellerButton;

    @BindView(R.id.progress_wrapper)
    RelativeLayout progressWrapper;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private ISellerDialog sellerDialogListener;

    private User user;
    /**
     * Snapshot of the inputs taken in onContactClicked. The later validation steps and
     * saveUserChanges read these values, not the views.
     */
    private String name, email, phone;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface fails at attach, with a message naming the
        // activity and ISellerDialog.
        try {
            sellerDialogListener = (ISellerDialog) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " + ISellerDialog.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_dialog, container, false);
        ButterKnife.bind(this, view);
        // Must run after bind because it writes into the bound views. It also sets user, which
        // saveUserChanges edits later.
        loadUserData();
        bindClickListeners();
        return view;
    }

    private void loadUserData() {
        user = App.dataManager.getUser();
        nameEditText.setText(user.getName());
        phoneEditText.setText(user.getPhone());
        emailEditText.setText(user.getEmail());
        // Multiplies the progress spinner's indeterminate drawable by the divider color.
        progressBar.getIndeterminateDrawable().setColorFilter(
                        getResources().getColor(R.color.divider),
                        PorterDuff.Mode.MULTIPLY);
    }

    private void bindClickListeners() {
        contactSellerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContactClicked();
            }
        });
    }

    final void onContactClicked() {
        // Only the name is trimmed, so "  Al " becomes "Al" and passes. Email and phone are
        // validated and saved exactly as typed.
        name = nameEditText.getText().toString().trim();
        email = emailEditText.getText().toString();
        phone = phoneEditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            nameEditText.setError(getString(R.string.err_name_is_empty));
            nameEditText.requestFocus();
        } else if (name.length() < 2) {
            nameEditText.setError(String.format(getString(R.string.err_name_minimum_length), 2));
            nameEditText.requestFocus();
        } else {
            validateEmail();
        }
    }

    private void validateEmail() {
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.err_email_is_empty));
            emailEditText.requestFocus();
        } else if (!ValidationUtils.isValidEmail(email)) {
            emailEditText.setError(getString(R.string.err_email_invalid));
            emailEditText.requestFocus();
        } else {
            validatePhone();
        }
    }

    private void validatePhone() {
        // Unlike the other fields, there is no separate empty check and no requestFocus. Whether
        // an empty phone passes depends on isValidPhoneNumber.
        if (ValidationUtils.isValidPhoneNumber(phone)) {
            submitRequest();
        } else {
            phoneEditText.setError(getString(R.string.err_phone_invalid));
        }
    }

    private void submitRequest() {
        // Saves first, then closes the dialog, then hands control to the activity to open the
        // thank-you dialog.
        saveUserChanges();
        dismiss();
        sellerDialogListener.openThankYouDialog();
    }

    private void saveUserChanges() {
        boolean hasUserChanged = false;
        // A field counts as changed when the stored value is null, empty or different. isEmpty
        // guards the equals call against a null stored value. For example, a stored "" with an
        // input of "" is still rewritten.
        if (TextUtils.isEmpty(user.getName()) || !user.getName().equals(name)) {
            hasUserChanged = true;
            user.setName(name);
        }
        if (TextUtils.isEmpty(user.getEmail()) || !user.getEmail().equals(email)) {
            hasUserChanged = true;
            user.setEmail(email);
        }
        if (TextUtils.isEmpty(user.getPhone()) || !user.getPhone().equals(phone)) {
            hasUserChanged = true;
            user.setPhone(phone);
        }
        // updateUser runs only when at least one field was set, so an unchanged submission does
        // not write.
        if (hasUserChanged) {
            App.dataManager.updateUser();
        }

    }

    @Override
    public String getFragmentTag() {
        return ContactSellerDialogFragment.class.getSimpleName();
    }
}
