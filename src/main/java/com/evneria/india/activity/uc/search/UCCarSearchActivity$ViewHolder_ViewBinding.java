/*
 * Copies the three child views of a result row into the holder's public fields when it is built,
 * and sets them back to null on unbind. findRequiredViewAsType throws, with the field description
 * in its message, if an id is absent or names a view of another type.
 */
package com.evneria.india.activity.uc.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Binds the three child views of one uc_car_item row into the holder.
 */
public class UCCarSearchActivity$ViewHolder_ViewBinding implements Unbinder {
  private UCCarSearchActivity$ViewHolder target;

  @UiThread
  public UCCarSearchActivity$ViewHolder_ViewBinding(UCCarSearchActivity$ViewHolder target, View source) {
    this.target = target;

    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'titleTextView'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCCarSearchActivity$ViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind twice throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.titleTextView = null;
    target.price = null;
  }
}
