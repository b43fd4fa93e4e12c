/*
 * Binds ConfirmDetailsPaymentFragment: the constructor finds each required view in the inflated
 * root, assigns it to the matching fragment field, and routes clicks on the two edit links and the
 * confirm button to the fragment's onClick. Each lookup fails at bind time if the view is missing
 * or has another type. unbind reverses all of this, clearing the fields and detaching the
 * listeners.
 */
package com.evneria.india.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ConfirmDetailsPaymentFragment_ViewBinding implements Unbinder {
  private ConfirmDetailsPaymentFragment target;

  /**
   * Kept so that unbind can detach the click listeners it installed.
   */
  private View page1View;
  private View page2View;
  private View confirmView;

  @UiThread
  public ConfirmDetailsPaymentFragment_ViewBinding(final ConfirmDetailsPaymentFragment target, View source) {
    this.target = target;

    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.carImage, "field 'mCarImage'", ImageView.class);
    target.mTVVariantName = Utils.findRequiredViewAsType(source, R.id.vehicle_name_tv, "field 'mTVVariantName'", TextView.class);
    target.mTVColorName = Utils.findRequiredViewAsType(source, R.id.color_name_tv, "field 'mTVColorName'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'mPhoneView'", TextView.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mEmailView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameView'", TextView.class);
    target.mShowroomSpinner = Utils.findRequiredViewAsType(source, R.id.sample_showroom_spinner, "field 'mShowroomSpinner'", Spinner.class);
    target.mTermsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'mTermsText'", TextView.class);
    target.mTermsCheck = Utils.findRequiredViewAsType(source, R.id.termsCheck, "field 'mTermsCheck'", CheckBox.class);
    // The progress panel is looked up as a plain View because only its visibility changes.
    target.mProgressPanel = Utils.findRequiredView(source, R.id.progressPanel, "field 'mProgressPanel'");
    target.mPreBookingAmount = Utils.findRequiredViewAsType(source, R.id.payable_amount_tv, "field 'mPreBookingAmount'", TextView.class);
    // The description "method 'onClick'" goes into the error raised when this view is absent.
    page1View = Utils.findRequiredView(source, R.id.edit_details_tv, "method 'onClick'");
    // The debouncing listener filters out rapid repeat taps, so a quick double tap does not call
    // onClick twice, for example sending the confirmation twice.
    page1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    page2View = Utils.findRequiredView(source, R.id.edit_payment_tv, "method 'onClick'");
    page2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    confirmView = Utils.findRequiredView(source, R.id.confirm_payment_button, "method 'onClick'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDetailsPaymentFragment target = this.target;
    // A second call fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarImage = null;
    target.mTVVariantName = null;
    target.mTVColorName = null;
    target.mPhoneView = null;
    target.mEmailView = null;
    target.mNameView = null;
    target.mShowroomSpinner = null;
    target.mTermsText = null;
    target.mTermsCheck = null;
    target.mProgressPanel = null;
    target.mPreBookingAmount = null;

    // Removing the listeners drops the references from the views back to the fragment, so a view
    // that is kept no longer calls into it.
    page1View.setOnClickListener(null);
    page1View = null;
    page2View.setOnClickListener(null);
    page2View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
