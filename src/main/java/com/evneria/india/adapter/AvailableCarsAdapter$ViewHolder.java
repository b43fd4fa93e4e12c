/*
 * Holds the views of one available-car list row: the logo image, title, rating bar and review
 * count. ButterKnife fills them from the row layout when the holder is constructed.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.BindView;
import butterknife.ButterKnife;

class AvailableCarsAdapter$ViewHolder extends ViewHolder {

	@BindView(R.id.logo_image_view)
	ImageView logoImageView;
	@BindView(R.id.title_text_view)
	TextView titleTextView;
	@BindView(R.id.rating_bar)
	RatingBar ratingBar;
	@BindView(R.id.review_counter)
	TextView reviewCounter;

	public AvailableCarsAdapter$ViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
