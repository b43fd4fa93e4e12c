/*
 * Measures the filters panel once it is laid out, then pads the top of the results list by the
 * header height plus the measured panel height.
 */
package com.evneria.india.fragment.comparison;

import android.view.ViewTreeObserver;

import com.evneria.india.R;

final class FiltersLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SelectComparisonFragment fragment;

    FiltersLayoutListener(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed first, so the measurement and padding run on one layout pass
        // only.
        fragment.filtersWrapper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The card margin is subtracted from the panel's height.
        fragment.filtersHeight = fragment.filtersWrapper.getHeight() - fragment.getResources().getDimensionPixelSize(R.dimen.card_margin);
        fragment.searchResultsRecyclerView.setPadding(0, (int) (fragment.getResources().getDimension(R.dimen.header_height) + fragment.filtersHeight), 0, 0);
    }
}
