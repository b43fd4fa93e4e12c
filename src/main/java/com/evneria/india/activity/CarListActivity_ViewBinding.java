/*
 * Binds the car list screen's recycler view, progress loader and no-result text from its layout,
 * and clears those three fields again on unbind.
 */
package com.evneria.india.activity;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarListActivity_ViewBinding implements Unbinder {
   private CarListActivity target;

   /**
    * Uses the window's decor view as the root, so the activity's content view must already be set
    * when this runs.
    */
   @UiThread
   public CarListActivity_ViewBinding(CarListActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public CarListActivity_ViewBinding(CarListActivity target, View source) {
      this.target = target;
      // findRequiredViewAsType throws when a view is absent or is not of the requested class.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
      target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
      target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tvNoSearchResult, "field 'tvNoSearchResult'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      CarListActivity target = this.target;
      // Unbinding twice throws, because the first call nulls target before the fields are cleared.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.recyclerView = null;
         target.loader = null;
         target.tvNoSearchResult = null;
      }
   }
}
