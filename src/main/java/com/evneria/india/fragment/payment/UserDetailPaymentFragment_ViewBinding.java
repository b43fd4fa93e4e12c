/*
 * Connects a UserDetailPaymentFragment to its layout: the constructor stores seven required views
 * in the fragment's fields and sends debounced clicks on both the back and next buttons to its
 * onClick. unbind clears those fields and detaches both listeners, and it can succeed only once.
 */
package com.evneria.india.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import lib.utils.widgets.Spinner;

public class UserDetailPaymentFragment_ViewBinding implements Unbinder {
  private UserDetailPaymentFragment target;

  /**
   * The button views are held only so that unbind can detach their listeners, since the fragment
   * has no fields for them.
   */
  private View backButtonView;

  private View nextButtonView;

  @UiThread
  public UserDetailPaymentFragment_ViewBinding(final UserDetailPaymentFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCarImage = Utils.findRequiredViewAsType(source, R.id.frag_iv_car_color, "field 'mCarImage'", ImageView.class);
    target.mTVVariantName = Utils.findRequiredViewAsType(source, R.id.frag_tv_variant_name, "field 'mTVVariantName'", TextView.class);
    target.mTVColorName = Utils.findRequiredViewAsType(source, R.id.frag_tv_color_name, "field 'mTVColorName'", TextView.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhoneView'", MaterialEditText.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEmailView'", MaterialEditText.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mNameView'", MaterialEditText.class);
    target.mCitiesSpinner = Utils.findRequiredViewAsType(source, R.id.cities_spinner, "field 'mCitiesSpinner'", Spinner.class);
    // Both buttons share one onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view is reused for the second button after the first has been stored in its own field.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextButtonView = view;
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
    UserDetailPaymentFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarImage = null;
    target.mTVVariantName = null;
    target.mTVColorName = null;
    target.mPhoneView = null;
    target.mEmailView = null;
    target.mNameView = null;
    target.mCitiesSpinner = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
