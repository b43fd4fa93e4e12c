/*
 * Holds the tick, title and image views of one brand grid cell, binds them from the item view when
 * constructed and keeps a reference to the owning fragment.
 */
package com.evneria.india.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;

public class BrandsSelectFragment$BrandsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.texas_ticks)
    ImageView tick;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.imageView)
    public ImageView imageView;
    final BrandsSelectFragment fragment;

    public BrandsSelectFragment$BrandsViewHolder(final BrandsSelectFragment fragment, final View view) {
        super(view);
        this.fragment = fragment;
        // Looks up and assigns the annotated view fields from the item view passed to the
        // constructor.
        ButterKnife.bind(this, view);
    }
}
