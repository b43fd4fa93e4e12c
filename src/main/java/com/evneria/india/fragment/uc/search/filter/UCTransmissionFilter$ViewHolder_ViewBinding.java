/*
 * Sets the view holder's title field from the row view and clears it again on unbind.
 */
package com.evneria.india.fragment.uc.search.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UCTransmissionFilter$ViewHolder_ViewBinding implements Unbinder {
  private UCTransmissionFilter$ViewHolder target;

  @UiThread
  public UCTransmissionFilter$ViewHolder_ViewBinding(UCTransmissionFilter$ViewHolder target,
      View source) {
    this.target = target;

    // This call fails at bind time if the layout has no view with that id or of that type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCTransmissionFilter$ViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
