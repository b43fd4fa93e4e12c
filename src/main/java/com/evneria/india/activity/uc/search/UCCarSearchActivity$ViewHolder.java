/*
 * Holds the logo, title and price views of one search result card. ButterKnife.bind fills the
 * three fields in the constructor from the row view passed in, so that view must already contain
 * all three ids.
 */
package com.evneria.india.activity.uc.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;

/**
 * One row of the used-car search results: thumbnail, title and price.
 */
public class UCCarSearchActivity$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.logo)
    public ImageView logoImageView;
    @BindView(R.id.text_view_title)
    public TextView titleTextView;
    @BindView(R.id.tv_price)
    public TextView price;

    public UCCarSearchActivity$ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
