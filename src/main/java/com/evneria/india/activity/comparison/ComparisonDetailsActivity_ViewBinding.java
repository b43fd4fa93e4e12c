/*
 * Connects ComparisonDetailsActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields, failing if any is absent, and unbind clears them again.
 * Binding from the activity uses its window's decor view, so the layout must already be set.
 */
package com.evneria.india.activity.comparison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ComparisonDetailsActivity_ViewBinding implements Unbinder {
  private ComparisonDetailsActivity target;

  @UiThread
  public ComparisonDetailsActivity_ViewBinding(ComparisonDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComparisonDetailsActivity_ViewBinding(ComparisonDetailsActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view against the given class, and names the field in the error
    // if either the id or the type check fails.
    target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.base_wrapper, "field 'baseWrapper'", LinearLayout.class);
    target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'progressWrapper'", FrameLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.noResultTextView = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResultTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComparisonDetailsActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseWrapper = null;
    target.progressWrapper = null;
    target.fragmentContainer = null;
    target.noResultTextView = null;
    target.progressBar = null;
  }
}
