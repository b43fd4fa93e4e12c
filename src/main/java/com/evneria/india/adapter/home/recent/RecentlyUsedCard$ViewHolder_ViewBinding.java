/*
 * Wires the tab strip and the pager of the recently viewed card's holder from the card view, and
 * clears them on unbind. Both lookups are required and typed, so a layout without tabs or
 * vpPlaces, or with other view types at those ids, fails when the holder is bound rather than on
 * first use. A second unbind throws.
 */
package com.evneria.india.adapter.home.recent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

/**
 * Binds the tab strip and the pager of the recently viewed card.
 */
public class RecentlyUsedCard$ViewHolder_ViewBinding implements Unbinder {
  private RecentlyUsedCard.ViewHolder target;

  @UiThread
  public RecentlyUsedCard$ViewHolder_ViewBinding(RecentlyUsedCard.ViewHolder target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpPlaces, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyUsedCard.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
