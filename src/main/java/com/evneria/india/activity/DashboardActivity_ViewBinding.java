/*
 * Looks up each of the dashboard's five tile layouts by id, assigns them to the activity's fields,
 * and clears them again in unbind. The one-argument constructor searches the activity window's
 * decor view. Butter Knife's findRequiredViewAsType throws if a view is absent or of another type,
 * naming the quoted field in its message.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.newCarsWrapper = Utils.findRequiredViewAsType(source, R.id.dashboard_new_car_wrapper, "field 'newCarsWrapper'", LinearLayout.class);
    target.compareWrapper = Utils.findRequiredViewAsType(source, R.id.dashboard_compare_wrapper, "field 'compareWrapper'", LinearLayout.class);
    target.newsWrapper = Utils.findRequiredViewAsType(source, R.id.dashboard_news_wrapper, "field 'newsWrapper'", LinearLayout.class);
    target.videosWrapper = Utils.findRequiredViewAsType(source, R.id.dashboard_videos_wrapper, "field 'videosWrapper'", LinearLayout.class);
    target.moreWrapper = Utils.findRequiredViewAsType(source, R.id.dashboard_more_wrapper, "field 'moreWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind call throws because target was already nulled; nulling it first marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newCarsWrapper = null;
    target.compareWrapper = null;
    target.newsWrapper = null;
    target.videosWrapper = null;
    target.moreWrapper = null;
  }
}
