/*
 * Links the tutorial's pager and close icon to SellCarTutorialActivity's fields, and nulls both on
 * unbind. Either id missing from the layout, or bound to another view type, makes the binding fail
 * at once. Clearing target on the first unbind makes any later unbind throw IllegalStateException.
 */
package com.evneria.india.activity.sellcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class SellCarTutorialActivity_ViewBinding implements Unbinder {
  private SellCarTutorialActivity target;

  @UiThread
  public SellCarTutorialActivity_ViewBinding(SellCarTutorialActivity target) {
    // Searches the window's decor view, so setContentView must run before binding, as
    // SellCarTutorialActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellCarTutorialActivity_ViewBinding(SellCarTutorialActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.crossImageView = Utils.findRequiredViewAsType(source, R.id.cross_iv, "field 'crossImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellCarTutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.crossImageView = null;
  }
}
