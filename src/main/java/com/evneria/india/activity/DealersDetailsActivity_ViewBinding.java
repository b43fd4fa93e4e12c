/*
 * Binds the dealer details activity's progress wrapper, fragment container, progress bar and
 * no-result text by id into its fields, and nulls them in unbind. The one-argument constructor
 * searches the window's decor view. A missing or mistyped view makes findRequiredViewAsType throw,
 * naming the quoted field.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class DealersDetailsActivity_ViewBinding implements Unbinder {
  private DealersDetailsActivity target;

  @UiThread
  public DealersDetailsActivity_ViewBinding(DealersDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealersDetailsActivity_ViewBinding(DealersDetailsActivity target, View source) {
    this.target = target;

    target.mProgressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_bar_wrapper, "field 'mProgressWrapper'", FrameLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoResultTextView = Utils.findRequiredViewAsType(source, R.id.no_results_view, "field 'mNoResultTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealersDetailsActivity target = this.target;
    // Throws on a second call, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressWrapper = null;
    target.mFragmentContainer = null;
    target.mProgressBar = null;
    target.mNoResultTextView = null;
  }
}
