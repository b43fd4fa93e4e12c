/*
 * Connects the loading row's holder to its layout: the constructor finds the required progress bar
 * by id and stores it, and unbind clears it once.
 */
package com.evneria.india.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class VariantOffersAdapter$ProgressBarViewHolder_ViewBinding implements Unbinder {
  private VariantOffersAdapter.ProgressBarViewHolder target;

  @UiThread
  public VariantOffersAdapter$ProgressBarViewHolder_ViewBinding(
      VariantOffersAdapter.ProgressBarViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VariantOffersAdapter.ProgressBarViewHolder target = this.target;
    // A second unbind fails here because the first one nulled the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
