/*
 * Finds the offer card holder's amount text and image by id and assigns them to its fields. unbind
 * clears both fields and may run only once.
 */
package com.evneria.india.adapter.home.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class OfferCard$ViewHolder_ViewBinding implements Unbinder {
  private  OfferCard$ViewHolder target;

  @UiThread
  public OfferCard$ViewHolder_ViewBinding(final OfferCard$ViewHolder target, final View source) {
    this.target=target;
    // A view that is missing or of another type makes the lookup throw, and the message names the
    // field.
    target.tvAmount=Utils.findRequiredViewAsType(source, R.id.tvAmount, "field \'tvAmount\'", TextView.class);
    target.ivOffer=Utils.findRequiredViewAsType(source, R.id.ivOffer, "field \'ivOffer\'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferCard$ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.ivOffer = null;
  }
}
