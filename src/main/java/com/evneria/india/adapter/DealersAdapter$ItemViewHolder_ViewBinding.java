/*
 * Connects each view of a dealer row to its field in DealersAdapter.ItemViewHolder and clears them
 * again on unbind. The constructor finds every view by id under the root and casts it; unbind
 * nulls them all and may be called only once. It leaves mailToView untouched, because that field
 * has no binding here and the holder copies it from mailToButton itself.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder being bound; unbind nulls it to mark the binding spent.
    */
   private DealersAdapter.ItemViewHolder target;

   @UiThread
   public DealersAdapter$ItemViewHolder_ViewBinding(DealersAdapter.ItemViewHolder target, View source) {
      this.target = target;
      // Fails, quoting the field name, if the id is missing under source or the view is not a
      // LinearLayout.
      target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.base_wrapper, "field 'baseWrapper'", LinearLayout.class);
      target.mapPinImageView = Utils.findRequiredViewAsType(source, R.id.map_pin, "field 'mapPinImageView'", ImageView.class);
      target.premiumIcon = Utils.findRequiredViewAsType(source, R.id.premium_brand_icon, "field 'premiumIcon'", ImageView.class);
      target.dealerNameTextView = Utils.findRequiredViewAsType(source, R.id.dealer_name_textview, "field 'dealerNameTextView'", TextView.class);
      target.dealersSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.dealers_sub_title_textview, "field 'dealersSubTitleTextView'", TextView.class);
      target.dealersAddressTextView = Utils.findRequiredViewAsType(source, R.id.dealers_address_textview, "field 'dealersAddressTextView'", TextView.class);
      target.mailToButton = Utils.findRequiredViewAsType(source, R.id.mail_to, "field 'mailToButton'", ImageView.class);
      target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DealersAdapter.ItemViewHolder target = this.target;
      // A repeated unbind sees null and throws instead of clearing twice.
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
