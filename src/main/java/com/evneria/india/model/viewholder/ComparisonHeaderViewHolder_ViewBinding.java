/*
 * Connects the twelve view fields of ComparisonHeaderViewHolder to the layout and later releases
 * them. The constructor looks up each id under the source view and writes the result straight into
 * the holder's package-visible fields, which is why those fields cannot be private. unbind clears
 * every field and can succeed only once per binding.
 */
package com.evneria.india.model.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ComparisonHeaderViewHolder_ViewBinding implements Unbinder {
  private ComparisonHeaderViewHolder target;

  @UiThread
  public ComparisonHeaderViewHolder_ViewBinding(ComparisonHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, and the message names the field.
    // Both container views are returned as plain View.
    target.comparedView = Utils.findRequiredView(source, R.id.compared_view, "field 'comparedView'");
    target.comparableView = Utils.findRequiredView(source, R.id.comparable_view, "field 'comparableView'");
    // The AsType variant also casts the found view to TextView, so a layout that uses another
    // widget type for these ids fails here instead of later.
    target.fuelTypeComparedTextView = Utils.findRequiredViewAsType(source, R.id.fuel_type_compared_text_view, "field 'fuelTypeComparedTextView'", TextView.class);
    target.fuelTypeComparableTextView = Utils.findRequiredViewAsType(source, R.id.fuel_type_comparable_text_view, "field 'fuelTypeComparableTextView'", TextView.class);
    target.powerComparedTextView = Utils.findRequiredViewAsType(source, R.id.power_compared_text_view, "field 'powerComparedTextView'", TextView.class);
    target.powerComparableTextView = Utils.findRequiredViewAsType(source, R.id.power_comparable_text_view, "field 'powerComparableTextView'", TextView.class);
    target.torqueComparedTextView = Utils.findRequiredViewAsType(source, R.id.torque_compared_text_view, "field 'torqueComparedTextView'", TextView.class);
    target.torqueComparableTextView = Utils.findRequiredViewAsType(source, R.id.torque_comparable_text_view, "field 'torqueComparableTextView'", TextView.class);
    target.seatingCapacityComparedTextView = Utils.findRequiredViewAsType(source, R.id.seating_capacity_compared_text_view, "field 'seatingCapacityComparedTextView'", TextView.class);
    target.seatingCapacityComparableTextView = Utils.findRequiredViewAsType(source, R.id.seating_capacity_comparable_text_view, "field 'seatingCapacityComparableTextView'", TextView.class);
    target.bodyTypeComparedTextView = Utils.findRequiredViewAsType(source, R.id.body_type_compared_text_view, "field 'bodyTypeComparedTextView'", TextView.class);
    target.bodyTypeComparableTextView = Utils.findRequiredViewAsType(source, R.id.body_type_comparable_text_view, "field 'bodyTypeComparableTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling the target first makes a second unbind call throw "Bindings already
    // cleared." rather than silently doing nothing.
    ComparisonHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views, so the holder no longer
    // keeps the view hierarchy reachable through them.
    target.comparedView = null;
    target.comparableView = null;
    target.fuelTypeComparedTextView = null;
    target.fuelTypeComparableTextView = null;
    target.powerComparedTextView = null;
    target.powerComparableTextView = null;
    target.torqueComparedTextView = null;
    target.torqueComparableTextView = null;
    target.seatingCapacityComparedTextView = null;
    target.seatingCapacityComparableTextView = null;
    target.bodyTypeComparedTextView = null;
    target.bodyTypeComparableTextView = null;
  }
}
