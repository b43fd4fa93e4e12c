/*
 * Forwards clicks on the get-offers button to the activity's shared onClick with the tapped view;
 * the debouncing base class collapses rapid repeat taps into one call.
 */
package com.evneria.india.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CarOffersActivity_ViewBinding$2 extends DebouncingOnClickListener {
  final CarOffersActivity_ViewBinding binding;
  final CarOffersActivity activity;

  CarOffersActivity_ViewBinding$2(CarOffersActivity_ViewBinding binding, CarOffersActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
