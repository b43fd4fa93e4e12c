/*
 * Runs once after the offer card's next layout pass. It removes itself, then loads the remote
 * offer image as a bitmap into the image view, skipping the load when the screen no longer has an
 * activity.
 */
package com.evneria.india.adapter.home.offer;

import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;

final class OfferCard$ViewHolder$1$1 implements ViewTreeObserver.OnGlobalLayoutListener {
  final  OfferCard$ViewHolder$1 parent;

  OfferCard$ViewHolder$1$1(final OfferCard$ViewHolder$1 parent) {
    this.parent=parent;
  }

  @Override
  public final void onGlobalLayout() {
    // Removed first so that later layout passes do not start the load again.
    parent.holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if(parent.holder.card.homeScreen.getActivity()!=null) {
      Glide.with(parent.holder.card.homeScreen.getActivity())
          .asBitmap()
          .load(parent.holder.offerUrl)
          .into(parent.holder.ivOffer);
    }
  }
}
