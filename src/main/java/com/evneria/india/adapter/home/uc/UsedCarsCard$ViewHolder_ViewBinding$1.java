/*
 * Footer click listener created by the binding; each click that the base class passes through is
 * forwarded to the holder's onSeeAll.
 */
package com.evneria.india.adapter.home.uc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UsedCarsCard$ViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final UsedCarsCard$ViewHolder holder;
    final UsedCarsCard$ViewHolder_ViewBinding binding;

    UsedCarsCard$ViewHolder_ViewBinding$1(UsedCarsCard$ViewHolder_ViewBinding binding, UsedCarsCard$ViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        // The base class filters out rapid repeat clicks before calling doClick, so a double tap
        // does not run onSeeAll twice.
        this.holder.onSeeAll();
    }
}
