/*
 * Click listener for the no-results text view. The debouncing base class lets a click through, and
 * doClick then passes the clicked view to the fragment's onClick.
 */
package com.evneria.india.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BookingListingFragment_ViewBinding$1 extends DebouncingOnClickListener {
    final BookingListingFragment_ViewBinding binding;
    final BookingListingFragment target;

    BookingListingFragment_ViewBinding$1(final BookingListingFragment_ViewBinding binding, final BookingListingFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onClick(view);
    }
}
