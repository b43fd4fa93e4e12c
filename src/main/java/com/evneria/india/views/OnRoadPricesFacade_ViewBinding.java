/*
 * Wires the price view's bound fields to the child views with matching ids and later releases
 * them. Construction looks up every bound id under the source view and fails when one is missing
 * or of the wrong type. Unbind nulls the same fields and may run only once.
 */
package com.evneria.india.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class OnRoadPricesFacade_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OnRoadPricesFacade target;

  @UiThread
  public OnRoadPricesFacade_ViewBinding(OnRoadPricesFacade target) {
    // Uses the view itself as the search root, which matches the case where the layout was
    // inflated directly into it, as the price view's init does.
    this(target, target);
  }

  @UiThread
  public OnRoadPricesFacade_ViewBinding(OnRoadPricesFacade target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent under source or the
    // view is not of the expected class. A layout lacking any row therefore fails at bind time
    // rather than on first use.
    target.exShowRoomPriceWrapper = Utils.findRequiredViewAsType(source, R.id.exShowRoomPriceWrapper, "field 'exShowRoomPriceWrapper'", FrameLayout.class);
    target.registrationWrapper = Utils.findRequiredViewAsType(source, R.id.registrationWrapper, "field 'registrationWrapper'", FrameLayout.class);
    target.insurancePriceWrapper = Utils.findRequiredViewAsType(source, R.id.insurancePriceWrapper, "field 'insurancePriceWrapper'", FrameLayout.class);
    target.depotChargesWrapper = Utils.findRequiredViewAsType(source, R.id.depotChargesWrapper, "field 'depotChargesWrapper'", FrameLayout.class);
    target.rsaWrapper = Utils.findRequiredViewAsType(source, R.id.rsaWrapper, "field 'rsaWrapper'", FrameLayout.class);
    target.extendedWarrantyWrapper = Utils.findRequiredViewAsType(source, R.id.extendedWarrantyWrapper, "field 'extendedWarrantyWrapper'", FrameLayout.class);
    target.octroiLbtWrapper = Utils.findRequiredViewAsType(source, R.id.octroiLbtWrapper, "field 'octroiLbtWrapper'", FrameLayout.class);
    target.cashDiscountWrapper = Utils.findRequiredViewAsType(source, R.id.cashDiscountWrapper, "field 'cashDiscountWrapper'", FrameLayout.class);
    target.onRoadPriceWrapper = Utils.findRequiredViewAsType(source, R.id.onRoadPriceWrapper, "field 'onRoadPriceWrapper'", FrameLayout.class);
    target.exShowRoomPriceTextView = Utils.findRequiredViewAsType(source, R.id.exShowRoomPriceTextView, "field 'exShowRoomPriceTextView'", TextView.class);
    target.registrationTextView = Utils.findRequiredViewAsType(source, R.id.registrationTextView, "field 'registrationTextView'", TextView.class);
    target.insurancePriceTextView = Utils.findRequiredViewAsType(source, R.id.insurancePriceTextView, "field 'insurancePriceTextView'", TextView.class);
    target.depotChargesTextView = Utils.findRequiredViewAsType(source, R.id.depotChargesTextView, "field 'depotChargesTextView'", TextView.class);
    target.rsaTextView = Utils.findRequiredViewAsType(source, R.id.rsaTextView, "field 'rsaTextView'", TextView.class);
    target.extendedWarrantyTextView = Utils.findRequiredViewAsType(source, R.id.extendedWarrantyTextView, "field 'extendedWarrantyTextView'", TextView.class);
    target.octroiLbtTextView = Utils.findRequiredViewAsType(source, R.id.octroiLbtTextView, "field 'octroiLbtTextView'", TextView.class);
    target.cashDiscountTextView = Utils.findRequiredViewAsType(source, R.id.cashDiscountTextView, "field 'cashDiscountTextView'", TextView.class);
    target.onRoadPriceTextView = Utils.findRequiredViewAsType(source, R.id.onRoadPriceTextView, "field 'onRoadPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so any second call throws instead of proceeding.
    OnRoadPricesFacade target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the child views be released while the facade object stays
    // reachable. Code touching these fields after this point sees null.
    target.exShowRoomPriceWrapper = null;
    target.registrationWrapper = null;
    target.insurancePriceWrapper = null;
    target.depotChargesWrapper = null;
    target.rsaWrapper = null;
    target.extendedWarrantyWrapper = null;
    target.octroiLbtWrapper = null;
    target.cashDiscountWrapper = null;
    target.onRoadPriceWrapper = null;
    target.exShowRoomPriceTextView = null;
    target.registrationTextView = null;
    target.insurancePriceTextView = null;
    target.depotChargesTextView = null;
    target.rsaTextView = null;
    target.extendedWarrantyTextView = null;
    target.octroiLbtTextView = null;
    target.cashDiscountTextView = null;
    target.onRoadPriceTextView = null;
  }
}
