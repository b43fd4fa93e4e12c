/*
 * Binds the image, title and date fields of an UpcomingCarsAdapter.ItemViewHolder from the source
 * view in the constructor. unbind sets them to null and works only once, throwing on any later
 * call.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpcomingCarsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UpcomingCarsAdapter.ItemViewHolder target;

  @UiThread
  public UpcomingCarsAdapter$ItemViewHolder_ViewBinding(UpcomingCarsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from the ids. logoImageView comes from R.id.modelImageView, titleTextView
    // from R.id.modelTitleTextView and dateTextView from R.id.monthYearTextView.
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.modelImageView, "field 'logoImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.modelTitleTextView, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.monthYearTextView, "field 'dateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingCarsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeat unbind hit the exception above.
    this.target = null;

    target.logoImageView = null;
    target.titleTextView = null;
    target.dateTextView = null;
  }
}
