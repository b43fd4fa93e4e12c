/*
 * Feeds vertical scroll distance to the fragment and requests the next page of results when the
 * list can no longer scroll down.
 */
package com.evneria.india.fragment.comparison;

import android.support.v7.widget.RecyclerView;

final class ResultsScrollListener extends RecyclerView.OnScrollListener {
    private final SelectComparisonFragment fragment;

    ResultsScrollListener(SelectComparisonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.scrollProcessing(dy);

        // canLoadMore is cleared before requesting, so further scroll events cannot send duplicate
        // requests. The offset is the number of rows already held, e.g. 20 loaded rows ask from
        // offset 20.
        if (fragment.canLoadMore && !fragment.searchResultsRecyclerView.canScrollVertically(1)) {
            fragment.canLoadMore = false;
            fragment.requestModels(fragment.queryMap, fragment.searchResults.size(), true);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
