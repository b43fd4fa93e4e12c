/*
 * Finds the pager, footer and tab views of a CarsCard holder by id and assigns them to its fields.
 * It also gives the footer a click listener that calls onSeeAll. unbind clears the fields, removes
 * that listener and may run only once.
 */
package com.evneria.india.adapter.home.cars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class CarsCard$ViewHolder_ViewBinding implements Unbinder {
  private CarsCard$ViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still reach the view to remove its listener
   * after clearing the holder.
   */
  private View footerView;

  @UiThread
  public CarsCard$ViewHolder_ViewBinding(CarsCard$ViewHolder target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Fetched once as a plain View because it is both a field and a click source; the cast then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_footer, "field 'tvFooter' and method 'onSeeAll'");
    target.tvFooter = Utils.castView(view, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    footerView = view;
    view.setOnClickListener(new CarsCard$ViewHolder_ViewBinding$1(this, target));
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final CarsCard$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvFooter = null;
    target.tabLayout = null;

    footerView.setOnClickListener(null);
    footerView = null;
  }
}
