/*
 * Looks up the fragment's progress bar and content view in the root view once the parent binding
 * has set the inherited fields. unbind clears these fields and then calls the parent's unbind.
 */
package com.evneria.india.fragment.uc.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.evneria.india.R;

public class RecommendedCarFragment_ViewBinding extends UCDetailFragment_ViewBinding {
  private RecommendedCarFragment target;

  @UiThread
  public RecommendedCarFragment_ViewBinding(RecommendedCarFragment target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    RecommendedCarFragment target = this.target;
    // A second unbind call throws, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before super.unbind so that nothing still refers to the views.
    target.progressBar = null;
    target.view = null;

    super.unbind();
  }
}
