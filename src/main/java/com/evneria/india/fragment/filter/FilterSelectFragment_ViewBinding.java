/*
 * Finds the fragment's list and done icon in its root view and stores them on the fragment, and
 * routes clicks on the icon to onDoneClicked. unbind nulls those fields and detaches the click
 * listener, and calling it twice throws IllegalStateException.
 */
package com.evneria.india.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class FilterSelectFragment_ViewBinding implements Unbinder {
  private FilterSelectFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View doneView;

  @UiThread
  public FilterSelectFragment_ViewBinding(final FilterSelectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_select_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_filter_select_done, "field 'tvDone' and method 'onDoneClicked'");
    target.tvDone = Utils.castView(view, R.id.fragment_filter_select_done, "field 'tvDone'", ImageView.class);
    doneView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // runs onDoneClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDone = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
