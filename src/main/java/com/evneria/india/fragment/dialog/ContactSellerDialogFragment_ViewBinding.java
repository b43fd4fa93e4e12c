/*
 * Assigns six views from the seller-contact layout to the matching ContactSellerDialogFragment
 * fields by id, and unbind nulls them again. No listeners are set here; the fragment attaches its
 * own button listener.
 */
package com.evneria.india.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ContactSellerDialogFragment_ViewBinding implements Unbinder {
  private ContactSellerDialogFragment target;

  @UiThread
  public ContactSellerDialogFragment_ViewBinding(ContactSellerDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all six views.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'nameEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phoneEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", EditText.class);
    target.contactSellerButton = Utils.findRequiredViewAsType(source, R.id.seller_contact_button, "field 'contactSellerButton'", Button.class);
    target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'progressWrapper'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSellerDialogFragment target = this.target;
    // Calling unbind a second time throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.phoneEditText = null;
    target.emailEditText = null;
    target.contactSellerButton = null;
    target.progressWrapper = null;
    target.progressBar = null;
  }
}
