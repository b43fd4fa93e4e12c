/*
 * Connects an offer card's holder to its layout: the constructor looks up the image, name, price,
 * offer text and details button by id, each required and type-checked, and stores them in the
 * holder's fields. Unbind nulls those fields and the holder reference.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class VariantOffersAdapter$VariantOfferHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so unbind may run only once per binding.
   */
  private VariantOffersAdapter.VariantOfferHolder target;

  @UiThread
  public VariantOffersAdapter$VariantOfferHolder_ViewBinding(
      VariantOffersAdapter.VariantOfferHolder target, View source) {
    this.target = target;

    target.variantImage = Utils.findRequiredViewAsType(source, R.id.variant_image, "field 'variantImage'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.onroadPrice = Utils.findRequiredViewAsType(source, R.id.onroad_price, "field 'onroadPrice'", TextView.class);
    target.offerWorth = Utils.findRequiredViewAsType(source, R.id.offer_worth, "field 'offerWorth'", TextView.class);
    // offerDetailsButton must be a Button in the layout, or binding fails with an exception naming
    // the field.
    target.offerDetailsButton = Utils.findRequiredViewAsType(source, R.id.offer_details_button, "field 'offerDetailsButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VariantOffersAdapter.VariantOfferHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.variantImage = null;
    target.carName = null;
    target.onroadPrice = null;
    target.offerWorth = null;
    target.offerDetailsButton = null;
  }
}
