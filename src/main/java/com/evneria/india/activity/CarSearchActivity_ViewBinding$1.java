/*
 * Forwards clicks on the search input to the search activity's onEditClick; the debouncing base
 * class drops repeat taps that arrive before the previous one is handled.
 */
package com.evneria.india.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CarSearchActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final CarSearchActivity_ViewBinding binding;
  final CarSearchActivity activity;

  CarSearchActivity_ViewBinding$1(CarSearchActivity_ViewBinding binding, CarSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onEditClick();
  }
}
