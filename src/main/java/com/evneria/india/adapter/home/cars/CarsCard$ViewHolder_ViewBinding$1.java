/*
 * Passes a footer click on to the holder's onSeeAll; the debouncing base class filters out rapid
 * repeat clicks.
 */
package com.evneria.india.adapter.home.cars;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CarsCard$ViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final  CarsCard$ViewHolder_ViewBinding binding;
    final  CarsCard$ViewHolder        holder;

    CarsCard$ViewHolder_ViewBinding$1( CarsCard$ViewHolder_ViewBinding binding,
                             CarsCard$ViewHolder target) {
        this.binding = binding;
        this.holder = target;
    }

    @Override public final void doClick(View p0) {
        holder.onSeeAll();
    }
}
