/*
 * Holds the title, date and logo views of one upcoming-car grid cell, binding them through
 * ButterKnife as soon as the cell view is handed in.
 */
package com.evneria.india.fragment.upcoming;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;

public class UpcomingCarsListFragment$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView titleTextView;
    @BindView(R.id.date_text_view)
    public TextView dateTextView;
    @BindView(R.id.logo_image_view)
    public ImageView logoImageView;

    public UpcomingCarsListFragment$ItemViewHolder(View itemView) {
        super(itemView);
        // After this call all three fields point into itemView; a missing id fails here rather
        // than at bind time.
        ButterKnife.bind(this, itemView);
    }
}
