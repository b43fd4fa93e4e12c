/*
 * Assigns the brand cell's logo, tick and title views to the view holder's fields, and clears them
 * again on unbind.
 */
package com.evneria.india.fragment;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandsSelectFragment$BrandsViewHolder_ViewBinding implements Unbinder {
   private BrandsSelectFragment$BrandsViewHolder target;

   @UiThread
   public BrandsSelectFragment$BrandsViewHolder_ViewBinding(BrandsSelectFragment$BrandsViewHolder target, View source) {
      this.target = target;
      // Each lookup throws if source has no such id or the view is not of the requested class, and
      // the quoted text names the field in the message.
      target.imageView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'imageView'", ImageView.class);
      target.tick = Utils.findRequiredViewAsType(source, R.id.texas_ticks, "field 'tick'", ImageView.class);
      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      BrandsSelectFragment$BrandsViewHolder target = this.target;
      // Only the first call clears the fields; a second call finds target null and throws.
      if(target != null) {
         this.target = null;
         target.imageView = null;
         target.tick = null;
         target.title = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
