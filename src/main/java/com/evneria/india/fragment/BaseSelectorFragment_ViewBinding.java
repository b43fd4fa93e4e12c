/*
 * Assigns the four view fields of BaseSelectorFragment by id and routes clicks on
 * show_more_brands_text_view to showMoreClick. unbind clears those fields and detaches the click
 * listener again.
 */
package com.evneria.india.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.util.ObservableScrollView;

public class BaseSelectorFragment_ViewBinding implements Unbinder {
  private BaseSelectorFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View showMoreView;

  @UiThread
  public BaseSelectorFragment_ViewBinding(final BaseSelectorFragment target, View source) {
    this.target = target;

    View view;
    target.baseWrapper = Utils.findRequiredViewAsType(source, R.id.base_wrapper, "field 'baseWrapper'", ObservableScrollView.class);
    target.visibleBrandsWrapper = Utils.findRequiredViewAsType(source, R.id.visible_brands_wrapper, "field 'visibleBrandsWrapper'", ViewGroup.class);
    target.moreBrandsWrapper = Utils.findRequiredViewAsType(source, R.id.more_brands_wrapper, "field 'moreBrandsWrapper'", ViewGroup.class);
    // A single lookup serves both the field and the click handler, so the quoted text names both
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.show_more_brands_text_view, "field 'showMoreBrandsTextView' and method 'showMoreClick'");
    target.showMoreBrandsTextView = Utils.castView(view, R.id.show_more_brands_text_view, "field 'showMoreBrandsTextView'", TextView.class);
    showMoreView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a double tap toggles the brand list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSelectorFragment target = this.target;
    // A repeated unbind fails because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseWrapper = null;
    target.visibleBrandsWrapper = null;
    target.moreBrandsWrapper = null;
    target.showMoreBrandsTextView = null;

    // Removing the listener stops the view from still calling into the fragment after unbind.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
