/*
 * Calls the fragment's onContactDealerClicked when the view bound to R.id.tv_phone is clicked. The
 * debouncing base class ignores rapid repeat clicks on that view.
 */
package com.evneria.india.fragment.uc.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UCDetailFragment_ViewBinding$3 extends DebouncingOnClickListener {
  final UCDetailFragment_ViewBinding binding;

  final UCDetailFragment fragment;

  UCDetailFragment_ViewBinding$3(UCDetailFragment_ViewBinding binding, UCDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onContactDealerClicked();
  }
}
