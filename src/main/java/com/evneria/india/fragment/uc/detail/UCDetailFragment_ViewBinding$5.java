/*
 * Sends a click on the view bound to R.id.report_problem to the fragment's onReportProblem. The
 * debouncing base class suppresses rapid repeat clicks.
 */
package com.evneria.india.fragment.uc.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UCDetailFragment_ViewBinding$5 extends DebouncingOnClickListener {
  final UCDetailFragment_ViewBinding binding;

  final UCDetailFragment fragment;

  UCDetailFragment_ViewBinding$5(UCDetailFragment_ViewBinding binding, UCDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onReportProblem();
  }
}
