/*
 * Sets the options fragment's list field from the inflated view and routes taps on the done view
 * to onDoneClicked. unbind clears the field and the listener, and a second unbind throws because
 * target is already null.
 */
package com.evneria.india.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Binds the options list and routes taps on the done view to onDoneClicked.
 */
public class FilterOptionsFragment_ViewBinding implements Unbinder {
  private FilterOptionsFragment target;

  private View doneView;

  @UiThread
  public FilterOptionsFragment_ViewBinding(final FilterOptionsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the view or the view is not a RecyclerView; the description
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_options_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_filter_options_done, "method 'onDoneClicked'");
    doneView = view;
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
    FilterOptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its reference to the fragment.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
