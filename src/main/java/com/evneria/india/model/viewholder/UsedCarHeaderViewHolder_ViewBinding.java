/*
 * Binds UsedCarHeaderViewHolder's gallery RecyclerView and contact Button fields to the layout and
 * clears both on unbind. iSellerDialog is not touched here. unbind can succeed only once.
 */
package com.evneria.india.model.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class UsedCarHeaderViewHolder_ViewBinding implements Unbinder {
  private UsedCarHeaderViewHolder target;

  @UiThread
  public UsedCarHeaderViewHolder_ViewBinding(UsedCarHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the message
    // names the field.
    target.galleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.used_gallery_recycler_view, "field 'galleryRecyclerView'", RecyclerView.class);
    target.contactSellerButton = Utils.findRequiredViewAsType(source, R.id.contact_seller_button, "field 'contactSellerButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedCarHeaderViewHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind call throw "Bindings
    // already cleared." instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryRecyclerView = null;
    target.contactSellerButton = null;
  }
}
