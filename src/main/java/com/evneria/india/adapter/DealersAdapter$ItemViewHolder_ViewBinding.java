package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the eight bound holder fields from the row view. Each lookup throws if the id is missing
 * or the view has another type. mailToView is not set here; the holder constructor copies it from
 * mailToButton.
 */
public class DealersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
   private DealersAdapter.ItemViewHolder target;

   @UiThread
   public DealersAdapter$ItemViewHolder_ViewBinding(DealersAdapter.ItemViewHolder target, View source) {
      this.target = target;
      target.baseWrapper = Utils.findRequiredViewAsType(source, 2131363012, "field 'baseWrapper'", LinearLayout.class);
      target.mapPinImageView = Utils.findRequiredViewAsType(source, 2131362116, "field 'mapPinImageView'", ImageView.class);
      target.premiumIcon = Utils.findRequiredViewAsType(source, 2131362197, "field 'premiumIcon'", ImageView.class);
      target.dealerNameTextView = Utils.findRequiredViewAsType(source, 2131362621, "field 'dealerNameTextView'", TextView.class);
      target.dealersSubTitleTextView = Utils.findRequiredViewAsType(source, 2131362623, "field 'dealersSubTitleTextView'", TextView.class);
      target.dealersAddressTextView = Utils.findRequiredViewAsType(source, 2131362622, "field 'dealersAddressTextView'", TextView.class);
      target.mailToButton = Utils.findRequiredViewAsType(source, 2131361881, "field 'mailToButton'", ImageView.class);
      target.tvPhone = Utils.findRequiredViewAsType(source, 2131362781, "field 'tvPhone'", TextView.class);
   }

   /**
    * Can be called only once: the target is nulled on the first call, and a repeat throws
    * IllegalStateException. mailToView is not cleared here.
    */
   @Override
   @CallSuper
   public void unbind() {
      DealersAdapter.ItemViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.baseWrapper = null;
         target.mapPinImageView = null;
         target.premiumIcon = null;
         target.dealerNameTextView = null;
         target.dealersSubTitleTextView = null;
         target.dealersAddressTextView = null;
         target.mailToButton = null;
         target.tvPhone = null;
      }
   }
}
