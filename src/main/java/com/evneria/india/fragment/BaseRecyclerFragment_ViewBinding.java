/*
 * Assigns the five view fields of BaseRecyclerFragment from views found by id under the given
 * root, and sets them back to null on unbind.
 */
package com.evneria.india.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BaseRecyclerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private BaseRecyclerFragment target;

  @UiThread
  public BaseRecyclerFragment_ViewBinding(BaseRecyclerFragment target, View source) {
    this.target = target;

    // Each lookup fails when no view with that id exists under source or when it has another type;
    // the quoted text names the field in that error.
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'resultRecyclerView'", RecyclerView.class);
    target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'progressWrapper'", RelativeLayout.class);
    target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.no_results_text_view, "field 'noResultsTextView'", TextView.class);
    target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.base_wrapper, "field 'baseWrapper'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerFragment target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its code may touch them only while its
    // view exists, which is what the getView() checks in the fragment guard.
    target.resultRecyclerView = null;
    target.progressWrapper = null;
    target.noResultsTextView = null;
    target.baseWrapper = null;
    target.progressBar = null;
  }
}
