/*
 * Forwards every touch on the city field (R.id.city_name) to the fragment's onTouch and returns
 * its result, so the fragment decides whether Android treats the touch as consumed.
 */
package com.evneria.india.fragment.finance;

import android.view.MotionEvent;
import android.view.View;

final class PersonDetailLoanFragment_ViewBinding$1 implements View.OnTouchListener {
  final PersonDetailLoanFragment_ViewBinding binding;

  final PersonDetailLoanFragment target;

  PersonDetailLoanFragment_ViewBinding$1(PersonDetailLoanFragment_ViewBinding binding, PersonDetailLoanFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return target.onTouch(view, event);
  }
}
