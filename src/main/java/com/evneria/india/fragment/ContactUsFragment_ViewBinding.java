/*
 * Binds the contact form's spinner, message box, loader and three contact fields from its layout.
 * It also sets listeners on the submit button and phone icon, and both call the fragment's
 * onClick. unbind clears each field, detaches both listeners and forgets the target; calling it a
 * second time throws.
 */
package com.evneria.india.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import lib.utils.widgets.Spinner;

public class ContactUsFragment_ViewBinding implements Unbinder {
    private ContactUsFragment target;

    /**
     * Held only so unbind can remove their listeners, since these two views have no field on the
     * fragment.
     */
    private View submitClickView, callClickView;

    @UiThread
    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
        this.target = target;

        View view;
        target.mQuerySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_query, "field 'mQuerySpinner'", Spinner.class);
        target.mQueryMessage = Utils.findRequiredViewAsType(source, R.id.et_query_message, "field 'mQueryMessage'", EditText.class);
        // Fetched as a plain View with no cast, because only its visibility is toggled.
        target.mLoaderView = Utils.findRequiredView(source, R.id.layout_loader, "field 'mLoaderView'");
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_number_value, "field 'mPhoneView'", MaterialEditText.class);
        target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email_id_value, "field 'mEmailView'", MaterialEditText.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_value, "field 'mNameView'", MaterialEditText.class);
        // The description names only the method, so a missing id reports that onClick could not be
        // bound.
        view = Utils.findRequiredView(source, R.id.tv_submit_query, "method 'onClick'");
        submitClickView = view;
        view.setOnClickListener(new ContactUsFragment_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.phone_image, "method 'onClick'");
        callClickView = view;
        view.setOnClickListener(new ContactUsFragment_ViewBinding$2(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuerySpinner = null;
        target.mQueryMessage = null;
        target.mLoaderView = null;
        target.mPhoneView = null;
        target.mEmailView = null;
        target.mNameView = null;

        // Clearing the listeners releases the fragment, which each listener holds.
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        callClickView.setOnClickListener(null);
        callClickView = null;
    }
}
