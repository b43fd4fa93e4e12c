/*
 * Connects the lead-form activity to its layout and undoes that connection later. Each view is
 * looked up by id under a root view and stored in the matching activity field. The cancel and save
 * views each get a debouncing click listener, and both listeners forward to the activity's
 * onClick. The one-argument constructor uses the window's decor view as the root, so the layout
 * must already be set. unbind clears every field and both listeners, and it may be called only
 * once.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.DeepScrollView;
import com.rengwuxian.materialedittext.MaterialEditText;

import lib.utils.widgets.Spinner;

public class OfferLeadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. It is set to null on the first unbind, which is how a
   * second call is detected.
   */
  private OfferLeadInfoActivity target;

  /**
   * Kept only so unbind can detach its listener. The same is true of saveView.
   */
  private View cancelView;

  private View saveView;

  @UiThread
  public OfferLeadInfoActivity_ViewBinding(OfferLeadInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferLeadInfoActivity_ViewBinding(final OfferLeadInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The message names
    // the field, so a layout change fails here at bind time rather than later.
    target.mScrollPanel = Utils.findRequiredViewAsType(source, R.id.scroll_panel, "field 'mScrollPanel'", DeepScrollView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", MaterialEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", MaterialEditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumber'", MaterialEditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPeriodSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mPeriodSpinner'", Spinner.class);
    target.mPinCode = Utils.findRequiredViewAsType(source, R.id.et_offer_pin_code, "field 'mPinCode'", MaterialEditText.class);
    // mLoaderView is looked up as a plain View, so its type is not checked.
    target.mLoaderView = Utils.findRequiredView(source, R.id.loader_view, "field 'mLoaderView'");
    target.mWantToExchange = Utils.findRequiredViewAsType(source, R.id.want_to_exchnage, "field 'mWantToExchange'", AppCompatCheckBox.class);
    target.mNeedLoans = Utils.findRequiredViewAsType(source, R.id.need_loans, "field 'mNeedLoans'", AppCompatCheckBox.class);
    target.mTermsCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'mTermsCheckBox'", AppCompatCheckBox.class);
    target.mTermsText = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'mTermsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel and save share one handler, and the activity tells them apart by the view it is
    // passed.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveView = view;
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
    OfferLeadInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollPanel = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhoneNumber = null;
    target.mTitle = null;
    target.mPeriodSpinner = null;
    target.mPinCode = null;
    target.mLoaderView = null;
    target.mWantToExchange = null;
    target.mNeedLoans = null;
    target.mTermsCheckBox = null;
    target.mTermsText = null;

    // Detaching the listeners removes the anonymous classes' references to the activity, which
    // lets the activity be released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
