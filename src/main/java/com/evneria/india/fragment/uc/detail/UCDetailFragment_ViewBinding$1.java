/*
 * Forwards a click on the view bound to R.id.left to the fragment's onLeftClick. The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.evneria.india.fragment.uc.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UCDetailFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final UCDetailFragment_ViewBinding binding;

  final UCDetailFragment fragment;

  UCDetailFragment_ViewBinding$1(UCDetailFragment_ViewBinding binding, UCDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onLeftClick();
  }
}
