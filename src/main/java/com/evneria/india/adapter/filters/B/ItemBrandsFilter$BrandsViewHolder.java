/*
 * Holds the views of one brand cell (thumbnail, tick image and name) and the filter that owns the
 * cell. ButterKnife.bind fills the three public view fields by loading the class named after this
 * one with "_ViewBinding" added, so that class name must stay in step with this one.
 */
package com.evneria.india.adapter.filters.B;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ItemBrandsFilter$BrandsViewHolder extends ViewHolder {
    @BindView(R.id.iv_brand_thumbnail)
    public ImageView imageView;

    @BindView(R.id.iv_tick)
    public ImageView tick;

    @BindView(R.id.tv_brand_name)
    public TextView title;

    final ItemBrandsFilter filter;

    public ItemBrandsFilter$BrandsViewHolder(ItemBrandsFilter f, View itemView) {
        super(itemView);
        this.filter = f;
        ButterKnife.bind(this, itemView);
    }
}
