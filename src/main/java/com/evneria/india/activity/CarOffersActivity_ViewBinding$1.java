/*
 * Wires touches on the offers activity's tvOfferInCity view to the activity's onTouch, returning
 * its result so the activity decides whether the touch is consumed.
 */
package com.evneria.india.activity;

import android.view.MotionEvent;
import android.view.View;

final class CarOffersActivity_ViewBinding$1 implements View.OnTouchListener {
  final CarOffersActivity_ViewBinding binding;
  final CarOffersActivity activity;

  CarOffersActivity_ViewBinding$1(CarOffersActivity_ViewBinding binding, CarOffersActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return this.activity.onTouch(view, event);
  }
}
