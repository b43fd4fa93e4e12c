/*
 * Binds BookingPaymentActivity's progress bar and fragment container from a root view, the
 * window's decor view by default; there are no click handlers. unbind clears both fields and can
 * succeed only once.
 */
package com.evneria.india.activity.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BookingPaymentActivity_ViewBinding implements Unbinder {
  private BookingPaymentActivity target;

  @UiThread
  public BookingPaymentActivity_ViewBinding(BookingPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingPaymentActivity_ViewBinding(BookingPaymentActivity target, View source) {
    this.target = target;

    // Both views are bound as plain View, so no type check or cast is made; a missing id fails
    // with an error naming the field.
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mFragmentContainer = Utils.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingPaymentActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mFragmentContainer = null;
  }
}
