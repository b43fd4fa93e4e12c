/*
 * Connects the views of the booking-request layout to the fields of a
 * BookingRequestDialogFragment, and sends submit and cancel clicks to the fragment's onClick. The
 * constructor finds each view by id inside the source view and assigns it to the target, or fails
 * if a view is missing or has the wrong type. unbind undoes this by nulling the fields and
 * removing both click listeners. The two button views are held in fields only so that unbind can
 * reach them, and unbind works once per binding.
 */
package com.evneria.india.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.DeepScrollView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BookingRequestDialogFragment_ViewBinding implements Unbinder {
  private BookingRequestDialogFragment target;

  /**
   * Kept so that unbind can remove the listener. The target's mSubmitRequestButton field is
   * cleared separately.
   */
  private View submitRequestButtonView;

  /**
   * The cancel button has no field on the target, so this is the only reference to it that unbind
   * can use.
   */
  private View cancelButtonView;

  @UiThread
  public BookingRequestDialogFragment_ViewBinding(final BookingRequestDialogFragment target,
      View source) {
    this.target = target;

    // Reused for both buttons, which need the plain View to attach a listener as well as the cast
    // for the field.
    View view;
    target.mCitySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'mCitySpinner'", Spinner.class);
    target.mShowroomSpinner = Utils.findRequiredViewAsType(source, R.id.showroom_spinner, "field 'mShowroomSpinner'", Spinner.class);
    target.mVariantSpinner = Utils.findRequiredViewAsType(source, R.id.variant_spinner, "field 'mVariantSpinner'", Spinner.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mPageTitle'", TextView.class);
    target.mExShowroomPriceLabel = Utils.findRequiredViewAsType(source, R.id.exshowroom_price_label, "field 'mExShowroomPriceLabel'", TextView.class);
    target.mExShowroomPrice = Utils.findRequiredViewAsType(source, R.id.exshowroom_price, "field 'mExShowroomPrice'", TextView.class);
    target.mProgressPanel = Utils.findRequiredView(source, R.id.progress_panel, "field 'mProgressPanel'");
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.compose_name, "field 'mNameView'", MaterialEditText.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.compose_email, "field 'mEmailView'", MaterialEditText.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.compose_phone, "field 'mPhoneView'", MaterialEditText.class);
    target.mMainScrollPanel = Utils.findRequiredViewAsType(source, R.id.main_scroll_panel, "field 'mMainScrollPanel'", DeepScrollView.class);
    target.mMainInfoContainer = Utils.findRequiredView(source, R.id.compose_required_info_container, "field 'mMainInfoContainer'");
    target.mTermsText = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'mTermsText'", TextView.class);
    target.mTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.terms_check, "field 'mTermsCheckBox'", AppCompatCheckBox.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.submit_request_button, "field 'mSubmitRequestButton' and method 'onClick'");
    target.mSubmitRequestButton = Utils.castView(view, R.id.submit_request_button, "field 'mSubmitRequestButton'", TextView.class);
    submitRequestButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons call the same target.onClick, so the fragment has to tell them apart by the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingRequestDialogFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCitySpinner = null;
    target.mShowroomSpinner = null;
    target.mVariantSpinner = null;
    target.mPageTitle = null;
    target.mExShowroomPriceLabel = null;
    target.mExShowroomPrice = null;
    target.mProgressPanel = null;
    target.mNameView = null;
    target.mEmailView = null;
    target.mPhoneView = null;
    target.mMainScrollPanel = null;
    target.mMainInfoContainer = null;
    target.mTermsText = null;
    target.mTermsCheckBox = null;
    target.mSubmitRequestButton = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment held in
    // target.
    submitRequestButtonView.setOnClickListener(null);
    submitRequestButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
