/*
 * Debounced listener for the fuel-type view that sends each accepted click to the holder's
 * onFuelTypeClick.
 */
package com.evneria.india.adapter.home.filters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrowseByCard$BrowseByViewHolder_ViewBinding$3 extends DebouncingOnClickListener {
    final BrowseByCard$BrowseByViewHolder_ViewBinding binding;
    final BrowseByCard$BrowseByViewHolder holder;

    BrowseByCard$BrowseByViewHolder_ViewBinding$3(BrowseByCard$BrowseByViewHolder_ViewBinding binding, BrowseByCard$BrowseByViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onFuelTypeClick();
    }
}
