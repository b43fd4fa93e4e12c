package com.evneria.india.adapter;

import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Card for one selectable variant with image, title, rating, review count and price range.
 */
class ComparisonModelsAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131361889)
    CardView cardView;
    @BindView(2131362114)
    ImageView logoImageView;
    @BindView(2131362691)
    TextView titleTextView;
    @BindView(2131362685)
    TextView seeDetailsTextView;
    @BindView(2131362665)
    TextView priceTextView;
    @BindView(2131362681)
    TextView rupeeTextView;
    @BindView(2131362395)
    RatingBar ratingBar;
    @BindView(2131362677)
    TextView reviewCounter;

    public ComparisonModelsAdapter$ItemViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView. This must happen before cardView is used
        // below.
        ButterKnife.bind(this, itemView);
        // Before API 21, CardView pads its content to keep it inside the rounded corners. Turning
        // that off lets the content reach the card edges.
        if (Build.VERSION.SDK_INT < 21) {
            cardView.setPreventCornerOverlap(false);
        }
    }
}
