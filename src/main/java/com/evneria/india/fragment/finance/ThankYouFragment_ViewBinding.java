/*
 * Binds ThankYouFragment's four text views from its inflated layout and sends clicks on the
 * home-page and phone views to the fragment's onClick through debouncing listeners. unbind undoes
 * this once by nulling the fragment's fields and detaching both listeners.
 */
package com.evneria.india.fragment.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ThankYouFragment_ViewBinding implements Unbinder {
  private ThankYouFragment target;

  private View viewHomePage;

  private View viewPhone;

  /**
   * Each lookup throws if the id is missing or the view is not a TextView. Both clickable views
   * are kept here so unbind can detach their listeners.
   */
  @UiThread
  public ThankYouFragment_ViewBinding(final ThankYouFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_page, "field 'mHomePageButton' and method 'onClick'");
    target.mHomePageButton = Utils.castView(view, R.id.home_page, "field 'mHomePageButton'", TextView.class);
    viewHomePage = view;
    view.setOnClickListener(new ThankYouFragment_ViewBinding$1(this, target));
    target.mThankuMessage = Utils.findRequiredViewAsType(source, R.id.thankyou_message, "field 'mThankuMessage'", TextView.class);
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query_phone, "field 'mPhoneView' and method 'onClick'");
    target.mPhoneView = Utils.castView(view, R.id.query_phone, "field 'mPhoneView'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new ThankYouFragment_ViewBinding$2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first one nulls target, and the local copy lets the
    // nulling below still reach the fragment.
    ThankYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomePageButton = null;
    target.mThankuMessage = null;
    target.mMessageView = null;
    target.mPhoneView = null;

    viewHomePage.setOnClickListener(null);
    viewHomePage = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
