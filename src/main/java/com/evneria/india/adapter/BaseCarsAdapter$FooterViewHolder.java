/*
 * Holds the footer row of a car list, whose only bound view is a progress bar; its spinner
 * drawable is tinted dark grey as soon as the holder is built.
 */
package com.evneria.india.adapter;

import android.graphics.PorterDuff;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;

class BaseCarsAdapter$FooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar progressBar;

    public BaseCarsAdapter$FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The tint is applied once per holder. Binding only toggles the bar's visibility after
        // that.
        progressBar.getIndeterminateDrawable().setColorFilter(itemView.getContext().getResources().getColor(R.color.dark_grey), PorterDuff.Mode.MULTIPLY);
    }
}
