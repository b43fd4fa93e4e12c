/*
 * Fills in a filter row holder's title text and nested list by looking them up in the row view,
 * and unbind later clears those fields and drops the held holder.
 */
package com.evneria.india.fragment.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class FilterSelectFragment$ViewHolder_ViewBinding implements Unbinder {
  private FilterSelectFragment.ViewHolder target;

  @UiThread
  public FilterSelectFragment$ViewHolder_ViewBinding(FilterSelectFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.item_filter_title, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_filter_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSelectFragment.ViewHolder target = this.target;
    // The held reference serves as the bound flag, so a second unbind throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.recyclerView = null;
  }
}
