/*
 * Holds the logo, title, description and play views of a card; ButterKnife fills these fields from
 * the item view in the constructor.
 */
package com.evneria.india.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each bound id must exist in the inflated layout with the declared type, or binding throws.
     */
    @BindView(R.id.logoImageView)
    public ImageView logoImageView;
    @BindView(R.id.description_tv)
    public TextView descriptionTextView;
    @BindView(R.id.play_iv)
    public ImageView playIcon;

    @BindView(R.id.title_tv)
    public TextView titleTextView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
