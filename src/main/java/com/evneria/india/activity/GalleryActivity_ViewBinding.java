/*
 * Binds GalleryActivity's thumbnail RecyclerView and full-screen ViewPager fields from a root
 * view, by default the window's decor view, and sets them back to null on unbind. A missing or
 * mistyped view makes the required lookup throw.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.mNavigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_activity_thumbnail_view, "field 'mNavigationRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_full_screen, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared first, so a repeated unbind throws instead of clearing the
    // fields twice. A subclass overriding this must call super.
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationRecyclerView = null;
    target.mViewPager = null;
  }
}
