/*
 * Binds the card, preview image and title fields of a related-video row holder to views found by
 * id, and clears them in unbind.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RelatedVideosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private RelatedVideosAdapter.ItemViewHolder target;

    @UiThread
    public RelatedVideosAdapter$ItemViewHolder_ViewBinding(RelatedVideosAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view's type differs, naming the field in
        // the message.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.previewImageView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'previewImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RelatedVideosAdapter.ItemViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.previewImageView = null;
        target.titleTextView = null;
    }
}
