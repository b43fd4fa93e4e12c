package com.evneria.india.fragment.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the edit button view to target.onClick, which dispatches by view id.
 */
final class InsuranceInfoInputFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final InsuranceInfoInputFragment_ViewBinding binding;

  final InsuranceInfoInputFragment target;

  InsuranceInfoInputFragment_ViewBinding$2(InsuranceInfoInputFragment_ViewBinding binding, InsuranceInfoInputFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
