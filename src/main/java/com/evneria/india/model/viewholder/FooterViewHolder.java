/*
 * Holds a list-footer progress bar, tints its spinning drawable blue once on creation, and exposes
 * the bar through getProgressBar.
 */
package com.evneria.india.model.viewholder;

import android.graphics.PorterDuff;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar progressBar;

    public FooterViewHolder(View itemView) {
        super(itemView);

        // progressBar is null until this bind runs, so the tint below must come after it.
        ButterKnife.bind(this, itemView);

        // MULTIPLY combines the blue with the drawable's own pixels rather than replacing them.
        progressBar.getIndeterminateDrawable().setColorFilter(itemView.getContext().getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
    }

    public ContentLoadingProgressBar getProgressBar() {
        return progressBar;
    }
}
