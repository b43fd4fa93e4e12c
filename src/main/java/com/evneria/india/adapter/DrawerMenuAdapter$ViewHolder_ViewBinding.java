/*
 * Binds the single menu_title view of a drawer row to DrawerMenuAdapter.ViewHolder.menuTitle,
 * failing if it is missing or not a TextView. unbind clears it and may run only once before it
 * throws.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * unbind nulls this to mark the binding cleared.
    */
   private DrawerMenuAdapter.ViewHolder target;

   @UiThread
   public DrawerMenuAdapter$ViewHolder_ViewBinding(DrawerMenuAdapter.ViewHolder target, View source) {
      this.target = target;
      target.menuTitle = Utils.findRequiredViewAsType(source, R.id.menu_title, "field 'menuTitle'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DrawerMenuAdapter.ViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.menuTitle = null;
      }
   }
}
