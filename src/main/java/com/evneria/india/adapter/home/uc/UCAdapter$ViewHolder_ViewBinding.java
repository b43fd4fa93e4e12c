/*
 * Assigns the thumbnail, car name and price views of a UCAdapter.ViewHolder from its row, and sets
 * them back to null on unbind. The three ids are iv_uc_thumbnail, tv_uc_car_name and
 * tv_uc_car_price. If any one is missing, or is not of the declared type, the constructor throws.
 */
package com.evneria.india.adapter.home.uc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Binds the thumbnail, name and price of one used car row.
 */
public class UCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UCAdapter.ViewHolder target;

  @UiThread
  public UCAdapter$ViewHolder_ViewBinding(UCAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_uc_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_uc_car_name, "field 'tvCarName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_uc_car_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvCarName = null;
    target.price = null;
  }
}
