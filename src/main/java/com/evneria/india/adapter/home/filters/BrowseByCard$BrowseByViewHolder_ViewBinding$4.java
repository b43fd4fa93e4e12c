/*
 * Debounced listener for the seating view that passes each accepted click on to the holder's
 * onSeatingClick.
 */
package com.evneria.india.adapter.home.filters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BrowseByCard$BrowseByViewHolder_ViewBinding$4 extends DebouncingOnClickListener {
    final BrowseByCard$BrowseByViewHolder_ViewBinding binding;
    final BrowseByCard$BrowseByViewHolder holder;

    BrowseByCard$BrowseByViewHolder_ViewBinding$4(BrowseByCard$BrowseByViewHolder_ViewBinding binding, BrowseByCard$BrowseByViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onSeatingClick();
    }
}
