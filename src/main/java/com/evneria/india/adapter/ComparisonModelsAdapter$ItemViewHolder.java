/*
 * Holds the views of one selectable variant card in the comparison picker: logo, title, details
 * link, price with its rupee label, rating and review count.
 */
package com.evneria.india.adapter;

import com.evneria.india.R;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class ComparisonModelsAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.logo)
    ImageView logoImageView;
    @BindView(R.id.text_view_title)
    TextView titleTextView;
    @BindView(R.id.see_details_text_view)
    TextView seeDetailsTextView;
    @BindView(R.id.text_view_price)
    TextView priceTextView;
    @BindView(R.id.text_view_price_rupee)
    TextView rupeeTextView;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.review_counter)
    TextView reviewCounter;

    public ComparisonModelsAdapter$ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Below API 21, CardView adds inner padding to keep content off its rounded corners;
        // turning that off lets the card content reach the edges on those versions.
        if (Build.VERSION.SDK_INT < 21) {
            cardView.setPreventCornerOverlap(false);
        }
    }
}
