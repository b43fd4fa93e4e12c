/*
 * Binds the title TextView of a TransmissionFilter row holder. The constructor finds R.id.title in
 * the row view and assigns it to the holder. unbind nulls that field and its own target, so it can
 * run only once.
 */
package com.evneria.india.adapter.filters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransmissionFilter$ViewHolder_ViewBinding implements Unbinder {
  private TransmissionFilter.ViewHolder target;

  @UiThread
  public TransmissionFilter$ViewHolder_ViewBinding(TransmissionFilter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmissionFilter.ViewHolder target = this.target;
    // A second unbind throws at this point, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
