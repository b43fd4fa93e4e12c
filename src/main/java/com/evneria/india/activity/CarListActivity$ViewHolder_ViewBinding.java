/*
 * Binds the four view fields of a car list row holder to child views of a given row view, and
 * nulls them again on unbind so the holder no longer references those views.
 */
package com.evneria.india.activity;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarListActivity$ViewHolder_ViewBinding implements Unbinder {
   private CarListActivity.ViewHolder target;

   /**
    * Each lookup throws if its id is missing or belongs to a view of another type, and puts the
    * quoted field name in the message, so a row layout lacking any of these ids fails here.
    */
   @UiThread
   public CarListActivity$ViewHolder_ViewBinding(CarListActivity.ViewHolder target, View source) {
      this.target = target;
      target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoImageView'", ImageView.class);
      target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'titleTextView'", TextView.class);
      target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
      target.reviewCounter = Utils.findRequiredViewAsType(source, R.id.review_counter, "field 'reviewCounter'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // A second call throws, because the first call nulls target before the fields are cleared.
      CarListActivity.ViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.logoImageView = null;
         target.titleTextView = null;
         target.ratingBar = null;
         target.reviewCounter = null;
      }
   }
}
