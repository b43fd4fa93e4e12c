/*
 * Routes debounced clicks on R.id.start_date_clickable to the fragment's shared onClick; this view
 * has no fragment field and is reached only through this listener and the binding.
 */
package com.evneria.india.fragment.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PersonDetailLoanFragment_ViewBinding$8 extends DebouncingOnClickListener {
  final PersonDetailLoanFragment_ViewBinding binding;

  final PersonDetailLoanFragment target;

  PersonDetailLoanFragment_ViewBinding$8(PersonDetailLoanFragment_ViewBinding binding, PersonDetailLoanFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
