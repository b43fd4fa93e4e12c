/*
 * Binds the activity's ViewPagerFixed field from a root view, the window's decor view by default,
 * and sets it to null on unbind. The lookup throws if the view is missing or has a different type.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.ViewPagerFixed;

public class ImageFullScreenActivity_ViewBinding implements Unbinder {
  private ImageFullScreenActivity target;

  @UiThread
  public ImageFullScreenActivity_ViewBinding(ImageFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageFullScreenActivity_ViewBinding(ImageFullScreenActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_full_screen, "field 'mViewPager'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFullScreenActivity target = this.target;
    // A second unbind throws, because the target reference is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
