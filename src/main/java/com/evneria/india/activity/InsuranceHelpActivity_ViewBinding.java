/*
 * Binds the activity's scroll container and routes clicks on back_btn to the activity's onClick.
 * The routing goes through ButterKnife's debouncing listener, which ignores a click arriving right
 * after another. unbind clears the field and removes the listener. The one-argument constructor
 * searches the window's decor view.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class InsuranceHelpActivity_ViewBinding implements Unbinder {
  private InsuranceHelpActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View backButtonView;

  @UiThread
  public InsuranceHelpActivity_ViewBinding(InsuranceHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceHelpActivity_ViewBinding(final InsuranceHelpActivity target, View source) {
    this.target = target;

    View view;
    target.mMainScrollContainer = Utils.findRequiredViewAsType(source, R.id.main_scroll_container, "field 'mMainScrollContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainScrollContainer = null;

    // Removing the listener drops the view's reference to the target, so the activity is no longer
    // reachable through this view.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
