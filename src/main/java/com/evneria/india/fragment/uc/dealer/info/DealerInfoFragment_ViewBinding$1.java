/*
 * Debounced click listener on the contact-number view; it forwards each accepted click to the
 * fragment's onNumberClicked, dropping rapid repeat taps.
 */
package com.evneria.india.fragment.uc.dealer.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DealerInfoFragment_ViewBinding$1
  extends DebouncingOnClickListener
{
  final DealerInfoFragment_ViewBinding binding;
  final DealerInfoFragment target;
  
  DealerInfoFragment_ViewBinding$1(DealerInfoFragment_ViewBinding binding, DealerInfoFragment target)
  {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public final void doClick(View view)
  {
    target.onNumberClicked();
  }
}
