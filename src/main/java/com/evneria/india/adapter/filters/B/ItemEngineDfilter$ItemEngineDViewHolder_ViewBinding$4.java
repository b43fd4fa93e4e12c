/*
 * Click listener for the tile with id tv_engine_d_ab_4000, set by the engine binding constructor.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, and each accepted click runs
 * onAboveFourClick on the stored holder.
 */
package com.evneria.india.adapter.filters.B;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding$4 extends DebouncingOnClickListener {
    final ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding binding;
    final ItemEngineDfilter$ItemEngineDViewHolder holder;

    ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding$4(ItemEngineDfilter$ItemEngineDViewHolder_ViewBinding binding, ItemEngineDfilter$ItemEngineDViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onAboveFourClick();
    }
}
