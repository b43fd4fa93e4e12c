/*
 * Wires each view of a competitor card into the matching field of a CompetitorsAdapter.ViewHolder,
 * and later clears those fields again. The constructor looks up every view by id under the given
 * root and casts it to the field's type. unbind nulls the fields so the holder stops referencing
 * the views, and it may run only once per binding.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompetitorsAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder being bound. unbind sets this to null, which marks the binding as cleared.
    */
   private CompetitorsAdapter.ViewHolder target;

   @UiThread
   public CompetitorsAdapter$ViewHolder_ViewBinding(CompetitorsAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each lookup searches below source and fails, naming the quoted field, if the id is absent
      // or the view has a different type.
      target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
      target.compareTextView = Utils.findRequiredViewAsType(source, R.id.compare_text_view, "field 'compareTextView'", TextView.class);
      target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'logoImageView'", ImageView.class);
      target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'titleTextView'", TextView.class);
      target.priceTextView = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'priceTextView'", TextView.class);
      target.rupeeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_price_rupee, "field 'rupeeTextView'", TextView.class);
      target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
      target.reviewCounter = Utils.findRequiredViewAsType(source, R.id.review_counter, "field 'reviewCounter'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      CompetitorsAdapter.ViewHolder target = this.target;
      // A second unbind finds target already null and throws rather than clearing twice.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.cardView = null;
         target.compareTextView = null;
         target.logoImageView = null;
         target.titleTextView = null;
         target.priceTextView = null;
         target.rupeeTextView = null;
         target.ratingBar = null;
         target.reviewCounter = null;
      }
   }
}
