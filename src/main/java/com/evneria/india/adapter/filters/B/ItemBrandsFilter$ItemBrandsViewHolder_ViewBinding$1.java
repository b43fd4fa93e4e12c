/*
 * Click listener for the row's "more" label, set by the row binding. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks that arrive too quickly, and each accepted click
 * calls seeMore on the stored holder.
 */
package com.evneria.india.adapter.filters.B;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ItemBrandsFilter$ItemBrandsViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final ItemBrandsFilter$ItemBrandsViewHolder_ViewBinding binding;
    final ItemBrandsFilter$ItemBrandsViewHolder holder;

    ItemBrandsFilter$ItemBrandsViewHolder_ViewBinding$1(ItemBrandsFilter$ItemBrandsViewHolder_ViewBinding binding, ItemBrandsFilter$ItemBrandsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.seeMore();
    }
}
