/*
 * Forwards clicks on the Twitter icon to the activity's shared onClick, passing the view so the
 * activity can tell this source from the others.
 */
package com.evneria.india.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CarOffersActivity_ViewBinding$6 extends DebouncingOnClickListener {
  final CarOffersActivity_ViewBinding binding;
  final CarOffersActivity activity;

  CarOffersActivity_ViewBinding$6(CarOffersActivity_ViewBinding binding, CarOffersActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
