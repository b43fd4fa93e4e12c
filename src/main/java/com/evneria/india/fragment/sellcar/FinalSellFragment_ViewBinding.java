/*
 * Links FinalSellFragment's five TextView fields, the add-to-calendar action, address, car, car
 * year and date, to views in its inflated layout by id. unbind later nulls those same fields and
 * throws if the binding was already cleared.
 */
package com.evneria.india.fragment.sellcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class FinalSellFragment_ViewBinding implements Unbinder {
  private FinalSellFragment target;

  @UiThread
  public FinalSellFragment_ViewBinding(FinalSellFragment target, View source) {
    this.target = target;

    // Each view is required and cast to TextView, so a layout lacking one of these ids fails at
    // binding time.
    target.addToCalendarTextView = Utils.findRequiredViewAsType(source, R.id.tv_add_to_calendar, "field 'addToCalendarTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTextView'", TextView.class);
    target.carTextView = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'carTextView'", TextView.class);
    target.carYearTextView = Utils.findRequiredViewAsType(source, R.id.tv_car_year, "field 'carYearTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalSellFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addToCalendarTextView = null;
    target.addressTextView = null;
    target.carTextView = null;
    target.carYearTextView = null;
    target.dateTextView = null;
  }
}
