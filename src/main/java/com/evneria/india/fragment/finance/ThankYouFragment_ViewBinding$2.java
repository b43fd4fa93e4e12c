/*
 * Routes debounced clicks on the phone view (R.id.query_phone) to ThankYouFragment.onClick, which
 * opens the dialer with the number taken from the fragment's arguments.
 */
package com.evneria.india.fragment.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ThankYouFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final ThankYouFragment_ViewBinding binding;

  final ThankYouFragment target;

  ThankYouFragment_ViewBinding$2(ThankYouFragment_ViewBinding binding, ThankYouFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
