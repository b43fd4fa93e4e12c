/*
 * Binds the eight view fields of a UsedCarsAdapter.ItemViewHolder in its constructor and clears
 * them in unbind. Each lookup finds a view by id in the source and casts it to the field's type.
 * unbind works only once: it nulls its target first, so a second call throws.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UsedCarsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UsedCarsAdapter.ItemViewHolder target;

  @UiThread
  public UsedCarsAdapter$ItemViewHolder_ViewBinding(UsedCarsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Three fields differ from their ids: cardView comes from R.id.card, logoImageView from
    // R.id.modelImageView and fuelTypeTextView from R.id.fuelTextView. The other ids match their
    // field names.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.modelImageView, "field 'logoImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.modelTitleTextView, "field 'titleTextView'", TextView.class);
    target.mileageTextView = Utils.findRequiredViewAsType(source, R.id.mileageTextView, "field 'mileageTextView'", TextView.class);
    target.fuelTypeTextView = Utils.findRequiredViewAsType(source, R.id.fuelTextView, "field 'fuelTypeTextView'", TextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.cityTextView, "field 'cityTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    // A missing id or a view of the wrong type throws while the binding is being built, naming the
    // field in the message.
    target.rupeeTextView = Utils.findRequiredViewAsType(source, R.id.rupeeTextView, "field 'rupeeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are cleared; the views themselves are left as they were.
    target.cardView = null;
    target.logoImageView = null;
    target.titleTextView = null;
    target.mileageTextView = null;
    target.fuelTypeTextView = null;
    target.cityTextView = null;
    target.priceTextView = null;
    target.rupeeTextView = null;
  }
}
