/*
 * Switches the upcoming-cars screen between its list, progress and message states whenever the
 * observed load status changes. It writes straight into the owning fragment's bound views, so it
 * must only fire after view binding and before unbind.
 */
package com.evneria.india.fragment.upcoming;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.evneria.india.util.Resource;

public final class UpcomingCarsListFragment$1 implements Observer {

    final UpcomingCarsListFragment fragment;

    UpcomingCarsListFragment$1(UpcomingCarsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(@Nullable Object obj) {
        // Casts the raw observer payload unchecked, so a non-Resource value fails here with
        // ClassCastException.
        updateViewState((Resource) obj);
    }

    private void updateViewState(@Nullable Resource<Boolean> resource) {
        // Status 0 shows only the list, status 2 shows only the progress bar, and every other
        // status hides both and shows the resource message in the no-results text.
        if (resource.getStatus() == 0) {
            fragment.upcomingRecyclerView.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.noResultsTextView.setVisibility(View.GONE);
        } else if (resource.getStatus() == 2) {
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.upcomingRecyclerView.setVisibility(View.GONE);
            fragment.noResultsTextView.setVisibility(View.GONE);
        } else {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.upcomingRecyclerView.setVisibility(View.GONE);
            fragment.noResultsTextView.setText(resource.getMessage());
            fragment.noResultsTextView.setVisibility(View.VISIBLE);
        }
    }
}
