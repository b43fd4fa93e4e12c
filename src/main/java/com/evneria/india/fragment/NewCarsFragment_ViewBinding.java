/*
 * Connects NewCarsFragment's tabsWrapper and viewPager fields to views found by id in an inflated
 * layout, and sets them back to null on unbind.
 */
package com.evneria.india.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class NewCarsFragment_ViewBinding implements Unbinder {
  private NewCarsFragment target;

  @UiThread
  public NewCarsFragment_ViewBinding(NewCarsFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of the wrong type fails here.
    target.tabsWrapper = Utils.findRequiredViewAsType(source, R.id.tabs_wrapper, "field 'tabsWrapper'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCarsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsWrapper = null;
    target.viewPager = null;
  }
}
