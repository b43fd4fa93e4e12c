/*
 * Binds NewsPagerFragment's tab wrapper, tab layout and pager fields to views in the inflated
 * root, and fails if any required view is missing or has another type. unbind clears those fields
 * so the fragment no longer holds the views.
 */
package com.evneria.india.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class NewsPagerFragment_ViewBinding implements Unbinder {
  private NewsPagerFragment target;

  @UiThread
  public NewsPagerFragment_ViewBinding(NewsPagerFragment target, View source) {
    this.target = target;

    target.tabsWrapper = Utils.findRequiredViewAsType(source, R.id.tabs_wrapper, "field 'tabsWrapper'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPagerFragment target = this.target;
    // The target is nulled first, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsWrapper = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
