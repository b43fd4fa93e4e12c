/*
 * Resolves the eight card views by id inside the given view and stores each one on the holder's
 * field. Unbind nulls all eight fields and drops the holder reference, after which those fields no
 * longer point at any view.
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

public class ComparisonModelsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ComparisonModelsAdapter$ItemViewHolder target;

    @UiThread
    public ComparisonModelsAdapter$ItemViewHolder_ViewBinding(ComparisonModelsAdapter$ItemViewHolder target, View view) {
        this.target = target;

        // Every lookup must succeed: a missing id, or a view of another type, raises an error
        // naming the quoted field. The card layout therefore needs all eight ids, each with a
        // matching view type.
        target.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
        target.logoImageView = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logoImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'titleTextView'", TextView.class);
        target.seeDetailsTextView = Utils.findRequiredViewAsType(view, R.id.see_details_text_view, "field 'seeDetailsTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(view, R.id.text_view_price, "field 'priceTextView'", TextView.class);
        target.rupeeTextView = Utils.findRequiredViewAsType(view, R.id.text_view_price_rupee, "field 'rupeeTextView'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(view, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.reviewCounter = Utils.findRequiredViewAsType(view, R.id.review_counter, "field 'reviewCounter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before it is cleared, so its fields can still be nulled
        // below. A second call finds null and throws.
        ComparisonModelsAdapter$ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.logoImageView = null;
        target.titleTextView = null;
        target.seeDetailsTextView = null;
        target.priceTextView = null;
        target.rupeeTextView = null;
        target.ratingBar = null;
        target.reviewCounter = null;
    }
}
