/*
 * Connects ExteriorActivity's five view fields to views found under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each required lookup throws if the id is missing or the view has a different type.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ExteriorActivity_ViewBinding implements Unbinder {
  private ExteriorActivity target;

  @UiThread
  public ExteriorActivity_ViewBinding(ExteriorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExteriorActivity_ViewBinding(ExteriorActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.gallery_activity_image_view, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mInteriorButton = Utils.findRequiredViewAsType(source, R.id.detail_activity_interior_btn, "field 'mInteriorButton'", FrameLayout.class);
    target.mColorsWrapper = Utils.findRequiredViewAsType(source, R.id.model_colors_wrapper_layout, "field 'mColorsWrapper'", FrameLayout.class);
    target.mModelColorsView = Utils.findRequiredViewAsType(source, R.id.detail_activity_model_colors_view, "field 'mModelColorsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExteriorActivity target = this.target;
    // unbind may run only once: the target reference is cleared right after this check, so a
    // second call throws IllegalStateException. Afterwards the activity's view fields are null, so
    // no code may touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mProgressBar = null;
    target.mInteriorButton = null;
    target.mColorsWrapper = null;
    target.mModelColorsView = null;
  }
}
