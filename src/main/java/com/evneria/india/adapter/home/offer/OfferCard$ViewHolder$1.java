/*
 * Applies fetched remote config to the offer card. After a successful fetch it activates the
 * values and reads the image URL. When the URL is not empty, it sets the image view's aspect ratio
 * from config and waits for the next layout before loading the image. A failed fetch leaves the
 * card unchanged.
 */
package com.evneria.india.adapter.home.offer;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class OfferCard$ViewHolder$1 implements OnCompleteListener<Void> {

  final OfferCard$ViewHolder holder;

  OfferCard$ViewHolder$1(final OfferCard$ViewHolder holder) {
    this.holder=holder;
  }

  @Override
  public final void onComplete(@NonNull final Task<Void> task) {
    if(task.isSuccessful()) {
      // Activation makes the fetched values the ones getString returns; before it, the defaults or
      // older values are read.
      holder.card.remoteConfig.activateFetched();
      holder.offerUrl = holder.card.remoteConfig.getString(OfferCard.OFFER_CARD_URL);

      // An empty URL, the default, leaves the image and its ratio untouched.
      if(!holder.offerUrl.isEmpty()) {

        int sdkInt = Build.VERSION.SDK_INT;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) holder.itemView);

        // The ratio string, "16:9" by default, becomes the image's dimension ratio in the card's
        // ConstraintLayout. itemView must be a ConstraintLayout, or the casts throw.
        constraintSet.setDimensionRatio(holder.ivOffer.getId(),
            holder.card.remoteConfig.getString(OfferCard.OFFER_CARD_IMAGE_RATIO));

        constraintSet.applyTo((ConstraintLayout) holder.itemView);
        // Load the image once the new ratio has been laid out.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new OfferCard$ViewHolder$1$1(this));
      }

    }
  }
}
