/*
 * Debounced click listener that forwards a click on the how-to-win view to the facade's
 * onHowToWinClicked handler, whatever view is passed in.
 */
package com.evneria.india.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SpecialOfferFacade_ViewBinding$1
  extends DebouncingOnClickListener
{
  final SpecialOfferFacade_ViewBinding binding;
  final SpecialOfferFacade facade;

  SpecialOfferFacade_ViewBinding$1(SpecialOfferFacade_ViewBinding binding, SpecialOfferFacade facade) {
    this.binding = binding;
    this.facade = facade;
  }
  
  @Override
  public final void doClick(View view)
  {
    facade.onHowToWinClicked();
  }
}
