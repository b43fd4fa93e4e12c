/*
 * Debounced listener for the brand view that forwards each accepted click to the holder's
 * onBrandClick.
 */
package com.evneria.india.adapter.home.filters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrowseByCard$BrowseByViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final BrowseByCard$BrowseByViewHolder_ViewBinding binding;
    final BrowseByCard$BrowseByViewHolder holder;

    BrowseByCard$BrowseByViewHolder_ViewBinding$1(BrowseByCard$BrowseByViewHolder_ViewBinding binding, BrowseByCard$BrowseByViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onBrandClick();
    }
}
