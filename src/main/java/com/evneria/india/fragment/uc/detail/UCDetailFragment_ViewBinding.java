/*
 * Wires a UCDetailFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also attaches one of the five debounced listeners
 * to each clickable view. unbind reverses this: it nulls those fields, detaches the listeners and
 * drops the binding's own references. unbind must follow construction and may succeed only once
 * per binding, because a second call throws. Both the constructor and unbind are marked for the UI
 * thread.
 */
package com.evneria.india.fragment.uc.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UCDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Once it is null, the binding counts as already
   * released.
   */
  private UCDetailFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later. The
   * fragment has no fields for them.
   */
  private View leftView;

  private View rightView;

  private View phoneView;

  private View btnPhoneView;

  private View reportProblemView;

  @UiThread
  public UCDetailFragment_ViewBinding(final UCDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong
    // class. The quoted text names the field or method in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_ovwner, "field 'tvOwner'", TextView.class);
    target.tvFuelType = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'tvFuelType'", TextView.class);
    target.tvEngine = Utils.findRequiredViewAsType(source, R.id.tv_engine, "field 'tvEngine'", TextView.class);
    target.tvTransmission = Utils.findRequiredViewAsType(source, R.id.tv_transmission, "field 'tvTransmission'", TextView.class);
    target.tvBtPrice = Utils.findRequiredViewAsType(source, R.id.tv_bt_price, "field 'tvBtPrice'", TextView.class);
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    // The view is bound as a plain View, so no class check is made beyond finding it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The local variable is reused for each clickable view: the view is looked up, saved in its
    // field for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.left, "method 'onLeftClick'");
    leftView = view;
    view.setOnClickListener(new UCDetailFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.right, "method 'onRightClick'");
    rightView = view;
    view.setOnClickListener(new UCDetailFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onContactDealerClicked'");
    phoneView = view;
    view.setOnClickListener(new UCDetailFragment_ViewBinding$3(this, target));
    // This view uses a separate listener instance but reaches the same handler as tv_phone.
    view = Utils.findRequiredView(source, R.id.tv_btn_phone, "method 'onContactDealerClicked'");
    btnPhoneView = view;
    view.setOnClickListener(new UCDetailFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.report_problem, "method 'onReportProblem'");
    reportProblemView = view;
    view.setOnClickListener(new UCDetailFragment_ViewBinding$5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UCDetailFragment target = this.target;
    // The field is copied to a local and then nulled, so a second unbind sees null and throws
    // instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines drop the fragment's references to every bound view so none stay reachable
    // through it.
    target.viewPager = null;
    target.tvImgCount = null;
    target.tvCarName = null;
    target.price = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.tvOwner = null;
    target.tvFuelType = null;
    target.tvEngine = null;
    target.tvTransmission = null;
    target.tvBtPrice = null;
    target.tvDealerName = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvError = null;
    target.tvYear = null;
    target.progressBar = null;
    target.expandableListView = null;
    target.view = null;

    // Each listener holds the fragment and this binding, so it is detached before the view
    // reference is dropped.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    reportProblemView.setOnClickListener(null);
    reportProblemView = null;
  }
}
