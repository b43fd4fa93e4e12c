/*
 * Fills sixteen view fields of SearchFragment from an inflated layout by id, and sets all of them
 * back to null on unbind. The constructor must receive a root view that contains every listed id.
 * Unbind may run once per binding, and after that the fragment must not use these fields.
 */
package com.evneria.india.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment; unbind sets it to null to mark the binding as
   * cleared.
   */
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Every card view, spinner, list, label, wrapper and progress bar below is required. A missing
    // id, or a view of another type, fails the whole binding at that point.
    target.firstChangeableCardView = Utils.findRequiredViewAsType(source, R.id.first_changeable_cardview, "field 'firstChangeableCardView'", CardView.class);
    target.bodyTypeCardView = Utils.findRequiredViewAsType(source, R.id.body_type_cardview, "field 'bodyTypeCardView'", CardView.class);
    target.priceCardView = Utils.findRequiredViewAsType(source, R.id.price_cardview, "field 'priceCardView'", CardView.class);
    // These four fields are cast to Spinner, so the layout views with these ids must be Spinner or
    // a subclass of it.
    target.brandSpinner = Utils.findRequiredViewAsType(source, R.id.brand_spinner, "field 'brandSpinner'", Spinner.class);
    target.bodyTypeSpinner = Utils.findRequiredViewAsType(source, R.id.body_type_spinner, "field 'bodyTypeSpinner'", Spinner.class);
    target.firstChangeableSpinner = Utils.findRequiredViewAsType(source, R.id.first_changeable_spinner, "field 'firstChangeableSpinner'", Spinner.class);
    target.priceSpinner = Utils.findRequiredViewAsType(source, R.id.price_spinner, "field 'priceSpinner'", Spinner.class);
    target.searchResultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_results_recycler_view, "field 'searchResultsRecyclerView'", RecyclerView.class);
    target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.no_results_tv, "field 'noResultsTextView'", TextView.class);
    target.resultCounterTextView = Utils.findRequiredViewAsType(source, R.id.result_counter_tv, "field 'resultCounterTextView'", TextView.class);
    target.resultsCounterWrapper = Utils.findRequiredViewAsType(source, R.id.results_counter_wrapper, "field 'resultsCounterWrapper'", LinearLayout.class);
    // The wrapper types differ: progressWrapper must be a RelativeLayout, while
    // resultsCounterWrapper and filtersWrapper must be LinearLayouts.
    target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progressWrapper, "field 'progressWrapper'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.filtersWrapper = Utils.findRequiredViewAsType(source, R.id.filters_wrapper, "field 'filtersWrapper'", LinearLayout.class);
    // pbSpinnerPrice and pbSpinnerBodyType are ProgressBars separate from progressBar, each bound
    // to its own id.
    target.pbSpinnerPrice = Utils.findRequiredViewAsType(source, R.id.pb_spinner_price, "field 'pbSpinnerPrice'", ProgressBar.class);
    target.pbSpinnerBodyType = Utils.findRequiredViewAsType(source, R.id.pb_spinner_body_type, "field 'pbSpinnerBodyType'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against a second unbind; the exception is thrown before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so the fragment keeps no reference
    // to the old view tree.
    target.firstChangeableCardView = null;
    target.bodyTypeCardView = null;
    target.priceCardView = null;
    target.brandSpinner = null;
    target.bodyTypeSpinner = null;
    target.firstChangeableSpinner = null;
    target.priceSpinner = null;
    target.searchResultsRecyclerView = null;
    target.noResultsTextView = null;
    target.resultCounterTextView = null;
    target.resultsCounterWrapper = null;
    target.progressWrapper = null;
    target.progressBar = null;
    target.filtersWrapper = null;
    target.pbSpinnerPrice = null;
    target.pbSpinnerBodyType = null;
  }
}
