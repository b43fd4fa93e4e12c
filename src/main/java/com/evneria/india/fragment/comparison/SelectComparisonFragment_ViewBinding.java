/*
 * Connects the views of a SelectComparisonFragment layout to that fragment's fields, and later
 * releases them. The constructor finds each view by resource id under the given root view and
 * assigns it, cast to the field's widget type, to the matching field on the target. unbind sets
 * those same fields back to null. Create this after the layout exists and call unbind only once,
 * because a second call throws.
 */
package com.evneria.india.fragment.comparison;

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

public class SelectComparisonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private SelectComparisonFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, so a missing id or a view of a different class fails
   * here instead of leaving the field null. The quoted text names the field in that error.
   */
  @UiThread
  public SelectComparisonFragment_ViewBinding(SelectComparisonFragment target, View source) {
    this.target = target;

    target.firstChangeableCardView = Utils.findRequiredViewAsType(source, R.id.first_changeable_card_view, "field 'firstChangeableCardView'", CardView.class);
    target.brandSpinner = Utils.findRequiredViewAsType(source, R.id.brand_spinner, "field 'brandSpinner'", Spinner.class);
    target.bodyTypeSpinner = Utils.findRequiredViewAsType(source, R.id.body_type_spinner, "field 'bodyTypeSpinner'", Spinner.class);
    target.firstChangeableSpinner = Utils.findRequiredViewAsType(source, R.id.first_changeable_spinner, "field 'firstChangeableSpinner'", Spinner.class);
    target.priceSpinner = Utils.findRequiredViewAsType(source, R.id.price_spinner, "field 'priceSpinner'", Spinner.class);
    target.searchResultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_results_recycler_view, "field 'searchResultsRecyclerView'", RecyclerView.class);
    target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.no_results_text_view, "field 'noResultsTextView'", TextView.class);
    target.resultCounterTextView = Utils.findRequiredViewAsType(source, R.id.result_count_text_view, "field 'resultCounterTextView'", TextView.class);
    target.resultsCounterWrapper = Utils.findRequiredViewAsType(source, R.id.results_counter_wrapper, "field 'resultsCounterWrapper'", LinearLayout.class);
    target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'progressWrapper'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.filtersWrapper = Utils.findRequiredViewAsType(source, R.id.filters_wrapper, "field 'filtersWrapper'", LinearLayout.class);
    target.pbSpinnerPrice = Utils.findRequiredViewAsType(source, R.id.pbSpinnerPrice, "field 'pbSpinnerPrice'", ProgressBar.class);
    target.pbSpinnerBodyType = Utils.findRequiredViewAsType(source, R.id.pbSpinnerBodyType, "field 'pbSpinnerBodyType'", ProgressBar.class);
  }

  /**
   * CallSuper means a subclass that overrides this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released, so a
    // second call finds null and throws instead of running again.
    SelectComparisonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the fragment from holding on to an old view hierarchy
    // after it is gone.
    target.firstChangeableCardView = null;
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
