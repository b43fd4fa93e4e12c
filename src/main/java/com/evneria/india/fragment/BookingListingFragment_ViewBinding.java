/*
 * Finds the booking listing fragment's views in an inflated layout, assigns them to its fields and
 * wires a click handler to the no-results text. The constructor needs the layout to exist already,
 * since every lookup is required. unbind reverses the work: it clears each field and detaches the
 * listener, so the fragment no longer holds on to any view.
 */
package com.evneria.india.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BookingListingFragment_ViewBinding implements Unbinder {
    private BookingListingFragment target;

    /**
     * Kept only so unbind can remove the listener; the same view also backs noResultsTextView,
     * which is cleared separately.
     */
    private View noResultsClickView;

    @UiThread
    public BookingListingFragment_ViewBinding(final BookingListingFragment target, View source) {
        this.target = target;

        View view;
        target.mBookingCarListRV = Utils.findRequiredViewAsType(source, R.id.recycler_view_booking_listing, "field 'mBookingCarListRV'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_listing, "field 'progressBar'", ProgressBar.class);
        // Looked up once and then used twice, cast into the text-view field and given the click
        // listener; if the id is missing, the thrown message names both uses.
        view = Utils.findRequiredView(source, R.id.tv_no_result, "field 'noResultsTextView' and method 'onClick'");
        target.noResultsTextView = Utils.castView(view, R.id.tv_no_result, "field 'noResultsTextView'", TextView.class);
        noResultsClickView = view;
        view.setOnClickListener(new BookingListingFragment_ViewBinding$1(this, target));
        target.mMainInformation = Utils.findRequiredView(source, R.id.main_information_text_view, "field 'mMainInformation'");
        target.mBrandSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_brand, "field 'mBrandSpinner'", Spinner.class);
        target.mPriceSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_price, "field 'mPriceSpinner'", Spinner.class);
        target.mCitySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'mCitySpinner'", Spinner.class);
        target.mResultsCounter = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'mResultsCounter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingListingFragment target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBookingCarListRV = null;
        target.progressBar = null;
        target.noResultsTextView = null;
        target.mMainInformation = null;
        target.mBrandSpinner = null;
        target.mPriceSpinner = null;
        target.mCitySpinner = null;
        target.mResultsCounter = null;

        // Detaching the listener drops its reference to the fragment along with the view.
        noResultsClickView.setOnClickListener(null);
        noResultsClickView = null;
    }
}
