/*
 * Binds the search activity's views and click handlers by finding them under fixed ids in a root
 * view, and clears them again on unbind. Construction must follow inflation of the activity's
 * layout, since every lookup is required and fails if its view is missing. The three clickable
 * views are kept in fields so unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.evneria.india.activity.uc.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UCCarSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private UCCarSearchActivity target;

  private View viewEditText;

  private View viewFab;

  private View viewBack;

  @UiThread
  public UCCarSearchActivity_ViewBinding(UCCarSearchActivity target) {
    // Uses the window's decor view as the search root, so it covers the whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UCCarSearchActivity_ViewBinding(final UCCarSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'recyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.progress_content_loader, "field 'loader'", ProgressBar.class);
    target.searchBar = Utils.findRequiredView(source, R.id.search_toolbar, "field 'searchBar'");
    // Found untyped first so the same view can be cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.edittext_content_search, "field 'editText' and method 'onEditClick'");
    target.editText = Utils.castView(view, R.id.edittext_content_search, "field 'editText'", EditText.class);
    viewEditText = view;
    // The debouncing listener drops repeated clicks fired in quick succession, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_content_search, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab_content_search, "field 'fab'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back_content_search, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.image_back_content_search, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.image_search_content_search, "field 'searchIcon'", ImageView.class);
    target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_content_no_search_result, "field 'tvNoSearchResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCCarSearchActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call nulls target.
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

    // Removing the listeners stops the views from holding handlers that reference the activity.
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
