/*
 * Binds the fragment's grid, progress bar, no-results text and wrapper from the inflated layout to
 * its fields, and nulls them again on unbind. Each required lookup fails with a message naming the
 * field if the id is missing or has the wrong type, so layout changes must keep these ids.
 */
package com.evneria.india.fragment.upcoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class UpcomingCarsListFragment_ViewBinding implements Unbinder {
    private UpcomingCarsListFragment target;

    @UiThread
    public UpcomingCarsListFragment_ViewBinding(UpcomingCarsListFragment target, View source) {
        this.target = target;

        target.upcomingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_upcoming_cars, "field 'upcomingRecyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_results_item_list, "field 'noResultsTextView'", TextView.class);
        // The wrapper is looked up as a plain View, so only its presence is checked, not its type.
        target.baseWrapper = Utils.findRequiredView(source, R.id.base_wrapper, "field 'baseWrapper'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UpcomingCarsListFragment target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so another call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, these fields are null, so code such as the load-status observer must
        // not touch them until the fragment is bound again.
        target.upcomingRecyclerView = null;
        target.progressBar = null;
        target.noResultsTextView = null;
        target.baseWrapper = null;
    }
}
