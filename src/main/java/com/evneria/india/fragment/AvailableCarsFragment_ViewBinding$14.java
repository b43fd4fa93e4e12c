/*
 * Click listener for one car-type option view: the debouncing base class drops rapid repeat taps,
 * and each accepted tap passes the tapped view to the fragment's carTypeClick.
 */
package com.evneria.india.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AvailableCarsFragment_ViewBinding$14 extends DebouncingOnClickListener {
  final AvailableCarsFragment_ViewBinding binding;

  final AvailableCarsFragment target;

  AvailableCarsFragment_ViewBinding$14(AvailableCarsFragment_ViewBinding binding,
      AvailableCarsFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.carTypeClick(view);
  }
}
