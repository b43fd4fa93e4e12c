/*
 * Connects RequestCallbackActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and gives the back and submit views click listeners that forward to
 * the activity's onClick. unbind reverses all of this by clearing the fields and listeners, and it
 * may run only once per binding.
 */
package com.evneria.india.activity.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RequestCallbackActivity_ViewBinding implements Unbinder {
  private RequestCallbackActivity target;

  /**
   * Kept so unbind can detach the listener it set on this view; submitView serves the same
   * purpose.
   */
  private View backView;

  private View submitView;

  @UiThread
  public RequestCallbackActivity_ViewBinding(RequestCallbackActivity target) {
    // The single-argument form searches the activity window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestCallbackActivity_ViewBinding(final RequestCallbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // rather than leaving the field null.
    target.mInputPanel = Utils.findRequiredView(source, R.id.input_panel, "field 'mInputPanel'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBenefitAmountLabel = Utils.findRequiredViewAsType(source, R.id.benefit_amount_label, "field 'mBenefitAmountLabel'", TextView.class);
    target.mThankYouPanel = Utils.findRequiredView(source, R.id.thank_panel, "field 'mThankYouPanel'");
    target.mProgressPanel = Utils.findRequiredView(source, R.id.progress_panel, "field 'mProgressPanel'");
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneView'", MaterialEditText.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.back_imageview, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so rapid repeated
    // taps on back or submit reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestCallbackActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPanel = null;
    target.mTitle = null;
    target.mBenefitAmountLabel = null;
    target.mThankYouPanel = null;
    target.mProgressPanel = null;
    target.mPhoneView = null;
    target.mNameView = null;

    // The listeners are removed as well, so the views stop holding the activity through the
    // anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
