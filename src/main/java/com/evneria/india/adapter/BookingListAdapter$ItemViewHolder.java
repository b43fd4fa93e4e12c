/*
 * Holds the views of one car row in the booking list: image, name, price range, variant count,
 * benefit value, and the pre-book and call-back controls. The fields are public so the adapter
 * sets text and listeners on them directly.
 */
package com.evneria.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;

class BookingListAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.model_image)
    public ImageView mModelImage;
    @BindView(R.id.book_now)
    public Button mBookButton;
    @BindView(R.id.model_name)
    public TextView mModelName;
    @BindView(R.id.total_price_range)
    public TextView mModelPrice;
    @BindView(R.id.variant_count)
    public TextView mVariantCount;
    @BindView(R.id.benefits_value)
    public TextView mBenefitValue;
    /**
     * Bound as a TextView, though it acts as a button through the click listener the adapter sets.
     */
    @BindView(R.id.request_call_back)
    public TextView mRequestCallBackButton;

    public BookingListAdapter$ItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
