/*
 * Finds the tab strip and the pager of BuyingThroughEvneriaActivity by id and stores them in its
 * fields. unbind sets both back to null and may be called only once.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Binds the tab strip and the pager of BuyingThroughEvneriaActivity.
 */
public class BuyingThroughEvneriaActivity_ViewBinding implements Unbinder {
  private BuyingThroughEvneriaActivity target;

  @UiThread
  public BuyingThroughEvneriaActivity_ViewBinding(BuyingThroughEvneriaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyingThroughEvneriaActivity_ViewBinding(BuyingThroughEvneriaActivity target, View source) {
    this.target = target;

    // Both views are required. A layout that lacks either id, or holds a different view type under
    // it, makes the constructor throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyingThroughEvneriaActivity target = this.target;
    // target is set to null first, so a repeated call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
