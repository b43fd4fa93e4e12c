/*
 * Forwards clicks on the back icon to the search activity's onBackClicked; the debouncing base
 * class drops repeat taps that arrive before the previous one is handled.
 */
package com.evneria.india.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CarSearchActivity_ViewBinding$3 extends DebouncingOnClickListener {
  final CarSearchActivity_ViewBinding binding;
  final CarSearchActivity activity;

  CarSearchActivity_ViewBinding$3(CarSearchActivity_ViewBinding binding, CarSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onBackClicked();
  }
}
