/*
 * Forwards a click on the how-to-win view to the activity's onHowToWinClick; the debouncing base
 * class drops repeat taps that arrive before the previous one is handled.
 */
package com.evneria.india.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CarOffersActivity_ViewBinding$3 extends DebouncingOnClickListener {
  final CarOffersActivity_ViewBinding binding;
  final CarOffersActivity activity;

  CarOffersActivity_ViewBinding$3(CarOffersActivity_ViewBinding binding, CarOffersActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onHowToWinClick();
  }
}
