/*
 * Connects UpcomingSearchFragment's view fields to the views in the inflated layout. The
 * constructor first lets the base binding fill the inherited fields. It then finds each id in
 * source and casts it to the field's type, and ButterKnife's findRequiredViewAsType throws when a
 * view is missing or of another type.
 */
package com.evneria.india.fragment.upcoming;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.fragment.BaseSearchFragment_ViewBinding;

public class UpcomingSearchFragment_ViewBinding extends BaseSearchFragment_ViewBinding {
  private UpcomingSearchFragment target;

  @UiThread
  public UpcomingSearchFragment_ViewBinding(UpcomingSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.filtersWrapper = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filtersWrapper'", LinearLayout.class);
    target.brandSpinner = Utils.findRequiredViewAsType(source, R.id.brand_choose, "field 'brandSpinner'", Spinner.class);
    target.bodyTypeSpinner = Utils.findRequiredViewAsType(source, R.id.bodytype_choose, "field 'bodyTypeSpinner'", Spinner.class);
    target.resultCounterTextView = Utils.findRequiredViewAsType(source, R.id.result_counter, "field 'resultCounterTextView'", TextView.class);
    target.resultsCounterWrapper = Utils.findRequiredViewAsType(source, R.id.result_counter_wrapper, "field 'resultsCounterWrapper'", LinearLayout.class);
    target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'progressWrapper'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noResultTextView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'noResultTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UpcomingSearchFragment target = this.target;
    // A second unbind call fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views; super.unbind then clears
    // the base class's fields.
    target.filtersWrapper = null;
    target.brandSpinner = null;
    target.bodyTypeSpinner = null;
    target.resultCounterTextView = null;
    target.resultsCounterWrapper = null;
    target.progressWrapper = null;
    target.progressBar = null;
    target.noResultTextView = null;

    super.unbind();
  }
}
