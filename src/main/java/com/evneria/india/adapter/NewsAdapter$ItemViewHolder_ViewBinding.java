/*
 * Connects the five view fields of a news row holder to views found by id in the row, and nulls
 * them in unbind so the holder no longer references the row's views.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private NewsAdapter.ItemViewHolder target;

    @UiThread
    public NewsAdapter$ItemViewHolder_ViewBinding(NewsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        // The news image is looked up as a RoundedImageView, so the layout's news_image view must
        // be of that type or the lookup fails.
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'logoImageView'", RoundedImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
        target.readMoreTextView = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMoreTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsAdapter.ItemViewHolder target = this.target;
        // Clearing target before the fields makes any later unbind call throw instead of touching
        // the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.logoImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.readMoreTextView = null;
    }
}
