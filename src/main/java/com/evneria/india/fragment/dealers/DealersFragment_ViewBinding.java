/*
 * Connects DealersFragment to its inflated layout in the ButterKnife style. The constructor looks
 * up each view by id, stores it in the fragment's package-private fields, and puts debounced click
 * listeners on the brand and city views that call onBrandsClicked and onCityClicked. unbind clears
 * those fields and listeners so the fragment no longer holds the views, and a second call throws.
 */
package com.evneria.india.fragment.dealers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class DealersFragment_ViewBinding implements Unbinder {
  private DealersFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View brandSpinnerView;

  private View cityView;

  @UiThread
  public DealersFragment_ViewBinding(final DealersFragment target, View source) {
    this.target = target;

    View view;
    target.searchResultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchResultsRecyclerView, "field 'searchResultsRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.tv_no_results, "field 'noResultsTextView'", TextView.class);
    target.filtersWrapper = Utils.findRequiredViewAsType(source, R.id.filters_wrapper, "field 'filtersWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brands, "field 'brandSpinner' and method 'onBrandsClicked'");
    target.brandSpinner = Utils.castView(view, R.id.tv_brands, "field 'brandSpinner'", TextView.class);
    brandSpinnerView = view;
    // DebouncingOnClickListener drops clicks that come right after a previous one, so quick double
    // taps don't start two picker transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mCitySpinner' and method 'onCityClicked'");
    target.mCitySpinner = Utils.castView(view, R.id.tv_city, "field 'mCitySpinner'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    target.resultCounterTextView = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'resultCounterTextView'", TextView.class);
    target.resultsCounterWrapper = Utils.findRequiredViewAsType(source, R.id.results_wrapper, "field 'resultsCounterWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealersFragment target = this.target;
    // A null target means unbind has already run, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultsRecyclerView = null;
    target.progressBar = null;
    target.noResultsTextView = null;
    target.filtersWrapper = null;
    target.brandSpinner = null;
    target.mCitySpinner = null;
    target.resultCounterTextView = null;
    target.resultsCounterWrapper = null;

    brandSpinnerView.setOnClickListener(null);
    brandSpinnerView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
