/*
 * Binds the views of a BaseParallaxActivity layout into that activity's fields, and unbind clears
 * them again. The one-argument constructor passes the window's decor view as the search root to
 * the two-argument constructor, which looks up each view id beneath it. The fragment container is
 * the only optional view; all the others are required. The binder holds the activity in target
 * until unbind, and a second unbind call throws.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BaseParallaxActivity_ViewBinding implements Unbinder {
  private BaseParallaxActivity target;

  @UiThread
  public BaseParallaxActivity_ViewBinding(BaseParallaxActivity target) {
    // The decor view is the window's root view, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseParallaxActivity_ViewBinding(BaseParallaxActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent or the view has another type; the quoted string
    // names the field in that failure.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mBackDropWrapper = Utils.findRequiredViewAsType(source, R.id.parallax_view_group, "field 'mBackDropWrapper'", RelativeLayout.class);
    target.mBackDropImageView = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'mBackDropImageView'", ImageView.class);
    // Optional lookup, matching @Nullable on the field: a layout without this id leaves the field
    // null, which showProgress checks for.
    target.mFragmentContainer = Utils.findOptionalViewAsType(source, R.id.container, "field 'mFragmentContainer'", FrameLayout.class);
    target.mProgressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'mProgressWrapper'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_img, "field 'mProgressBar'", ProgressBar.class);
    target.mNoResultTextView = Utils.findRequiredViewAsType(source, R.id.nothing_found, "field 'mNoResultTextView'", TextView.class);
    target.mShadowImageView = Utils.findRequiredViewAsType(source, R.id.shadow_imageview, "field 'mShadowImageView'", ImageView.class);
    // appBar is declared as a plain View, so no type conversion is requested.
    target.appBar = Utils.findRequiredView(source, R.id.app_bar, "field 'appBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseParallaxActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mCollapsingToolbar = null;
    target.mBackDropWrapper = null;
    target.mBackDropImageView = null;
    target.mFragmentContainer = null;
    target.mProgressWrapper = null;
    target.mProgressBar = null;
    target.mNoResultTextView = null;
    target.mShadowImageView = null;
    target.appBar = null;
  }
}
