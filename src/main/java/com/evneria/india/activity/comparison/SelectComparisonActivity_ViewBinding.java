/*
 * Connects SelectComparisonActivity to its layout by looking up the base_wrapper view and storing
 * it in the activity, failing if it is missing or is not a LinearLayout. unbind clears it again
 * and throws if called a second time.
 */
package com.evneria.india.activity.comparison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class SelectComparisonActivity_ViewBinding implements Unbinder {
  private SelectComparisonActivity target;

  @UiThread
  public SelectComparisonActivity_ViewBinding(SelectComparisonActivity target) {
    // The single-argument form binds against the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectComparisonActivity_ViewBinding(SelectComparisonActivity target, View source) {
    this.target = target;

    target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.base_wrapper, "field 'baseWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectComparisonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseWrapper = null;
  }
}
