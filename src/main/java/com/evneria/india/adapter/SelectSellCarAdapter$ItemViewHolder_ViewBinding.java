/*
 * Binds and releases the carTextView field of a SelectSellCarAdapter.ItemViewHolder. The
 * constructor finds R.id.carTextView in the source view and assigns it, and unbind clears it once.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectSellCarAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectSellCarAdapter.ItemViewHolder target;

  @UiThread
  public SelectSellCarAdapter$ItemViewHolder_ViewBinding(SelectSellCarAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.carTextView = Utils.findRequiredViewAsType(source, R.id.carTextView, "field 'carTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSellCarAdapter.ItemViewHolder target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carTextView = null;
  }
}
