/*
 * Wires the fragment's six annotated view fields and two click handlers to views found in an
 * inflated layout, and undoes that on unbind. The constructor looks up each id in source, casts
 * the view to its field's type and stores it on the target. The error view and cross also get
 * click listeners that forward to onClick and onCrossClicked. unbind clears the fields and
 * listeners once, and throws if called again.
 */
package com.evneria.india.fragment.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class OperatingCityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private OperatingCityFragment target;

  private View errorView;

  private View crossView;

  @UiThread
  public OperatingCityFragment_ViewBinding(final OperatingCityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from source or has the
    // wrong view type, so the layout must hold all six ids.
    target.edCitiesList = Utils.findRequiredViewAsType(source, R.id.ed_AreaList, "field 'edCitiesList'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.cityListContainer = Utils.findRequiredView(source, R.id.area_list, "field 'cityListContainer'");
    view = Utils.findRequiredView(source, R.id.error_view, "field 'errorView' and method 'onClick'");
    target.errorView = Utils.castView(view, R.id.error_view, "field 'errorView'", TextView.class);
    errorView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvCitiesList = Utils.findRequiredViewAsType(source, R.id.rv_area_list, "field 'rvCitiesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cross, "field 'cross' and method 'onCrossClicked'");
    target.cross = Utils.castView(view, R.id.cross, "field 'cross'", ImageView.class);
    crossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCrossClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatingCityFragment target = this.target;
    // A second unbind reaches this throw, which is why the fragment drops its Unbinder after using
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCitiesList = null;
    target.progressBar = null;
    target.cityListContainer = null;
    target.errorView = null;
    target.rvCitiesList = null;
    target.cross = null;

    // Removing the listeners stops the views from keeping references back to the fragment after
    // unbinding.
    errorView.setOnClickListener(null);
    errorView = null;
    crossView.setOnClickListener(null);
    crossView = null;
  }
}
