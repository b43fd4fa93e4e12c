/*
 * Connects InteriorActivity's four view fields to views found by ID under a source view, which
 * defaults to the activity window's decor view. A missing view or a view of the wrong type fails
 * during lookup. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class InteriorActivity_ViewBinding implements Unbinder {
  private InteriorActivity target;

  @UiThread
  public InteriorActivity_ViewBinding(InteriorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteriorActivity_ViewBinding(InteriorActivity target, View source) {
    this.target = target;

    target.mThumbImageView = Utils.findRequiredViewAsType(source, R.id.u_thumnail_image_view, "field 'mThumbImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.u_progress, "field 'mProgressBar'", ProgressBar.class);
    target.exteriorButton = Utils.findRequiredViewAsType(source, R.id.u_exterior_button, "field 'exteriorButton'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteriorActivity target = this.target;
    // The null target acts as the marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are, so this binding keeps no reference to
    // the activity.
    this.target = null;

    target.mThumbImageView = null;
    target.mProgressBar = null;
    target.exteriorButton = null;
    target.mToolbar = null;
  }
}
