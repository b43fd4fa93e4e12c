/*
 * Binds the car search screen's list, loader, search bar, input, floating button, back icon,
 * search icon and no-result label into activity fields, and attaches click listeners to the input,
 * button and back icon. Every lookup is required, so a missing id or wrong type throws during
 * construction. Unbind runs once, clears the fields and detaches the three listeners.
 */
package com.evneria.india.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class CarSearchActivity_ViewBinding implements Unbinder {
  private CarSearchActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners.
   */
  private View editTextView;

  private View fabView;

  private View backView;

  @UiThread
  public CarSearchActivity_ViewBinding(CarSearchActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSearchActivity_ViewBinding(final CarSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.searchBar = Utils.findRequiredView(source, R.id.rvSearchResult, "field 'searchBar'");
    // The edit text gets a click listener as well as a field, so taps on the input reach
    // onEditClick.
    view = Utils.findRequiredView(source, R.id.edSearchInput, "field 'editText' and method 'onEditClick'");
    target.editText = Utils.castView(view, R.id.edSearchInput, "field 'editText'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new CarSearchActivity_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new CarSearchActivity_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.ivback, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.ivback, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new CarSearchActivity_ViewBinding$3(this, target));
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.ivSearchIcon, "field 'searchIcon'", ImageView.class);
    target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoSearchResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loader = null;
    target.searchBar = null;
    target.editText = null;
    target.fab = null;
    target.back = null;
    target.searchIcon = null;
    target.tvNoSearchResult = null;

    // Detaching listeners drops their references to the activity before the view fields are
    // cleared.
    editTextView.setOnClickListener(null);
    editTextView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
