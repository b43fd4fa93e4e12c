/*
 * Fills the video row holder's card, rounded logo image and title fields by id, and nulls them on
 * unbind, which may run once per binding.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class VideosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private VideosAdapter.ItemViewHolder target;

    @UiThread
    public VideosAdapter$ItemViewHolder_ViewBinding(VideosAdapter.ItemViewHolder targetArg, View source) {
        target = targetArg;
        targetArg.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        // The view at this id must be a RoundedImageView; a plain ImageView makes the lookup
        // throw.
        targetArg.logoImageView = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'logoImageView'", RoundedImageView.class);
        targetArg.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'titleTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideosAdapter.ItemViewHolder targetArg = target;
        // Calling unbind again throws because the first call cleared target.
        if (targetArg == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        targetArg.cardView = null;
        targetArg.logoImageView = null;
        targetArg.titleTextView = null;
    }
}
