/*
 * Wires the seven view fields of a new-car row holder to views found by id in the inflated row,
 * and clears them again in unbind. The constructor runs on the UI thread with the row view, and
 * unbind may be called only once per binding.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewCarsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the holder; it is null after unbind, which is how a second unbind
     * is detected.
     */
    private NewCarsAdapter.ItemViewHolder target;

    @UiThread
    public NewCarsAdapter$ItemViewHolder_ViewBinding(NewCarsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the row layout must contain all seven ids.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_view, "field 'logoImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
        target.rupeeTextView = Utils.findRequiredViewAsType(source, R.id.rupee, "field 'rupeeTextView'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.reviewCounter = Utils.findRequiredViewAsType(source, R.id.text_review_count, "field 'reviewCounter'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewCarsAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.logoImageView = null;
        target.titleTextView = null;
        target.priceTextView = null;
        target.rupeeTextView = null;
        target.ratingBar = null;
        target.reviewCounter = null;
    }
}
