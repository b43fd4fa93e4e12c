package com.evneria.india.fragment.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on mEditButton to target.onClick. DebouncingOnClickListener drops clicks
 * that arrive too close together.
 */
final class PersonDetailLoanFragment_ViewBinding$4 extends DebouncingOnClickListener {
  final PersonDetailLoanFragment_ViewBinding binding;

  final PersonDetailLoanFragment target;

  PersonDetailLoanFragment_ViewBinding$4(PersonDetailLoanFragment_ViewBinding binding, PersonDetailLoanFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
