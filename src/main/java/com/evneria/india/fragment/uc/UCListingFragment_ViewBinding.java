/*
 * Binds the list, error text, location text and progress bar of a UCListingFragment, and routes
 * taps on the location text to onLocationClicked through a debouncing listener. unbind nulls the
 * fields, removes that listener and forgets the stored view, and throws if it is called twice.
 */
package com.evneria.india.fragment.uc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class UCListingFragment_ViewBinding implements Unbinder {
  private UCListingFragment target;

  /**
   * Kept only so unbind can remove the click listener from the location view.
   */
  private View locationView;

  @UiThread
  public UCListingFragment_ViewBinding(final UCListingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_uc, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    View view;
    // The location view is fetched once as a plain View, then cast for the field and reused for
    // the listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onLocationClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvError = null;
    target.tvLocation = null;
    target.progressBar = null;

    locationView.setOnClickListener(null);
    locationView = null;
  }
}
