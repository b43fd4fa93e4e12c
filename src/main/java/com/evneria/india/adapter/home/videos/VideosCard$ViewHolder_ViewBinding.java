/*
 * Connects a videos card holder to its layout: each field is filled from the source view by id,
 * and a tap on the footer view calls onSeeAll. unbind reverses this, clearing every field and the
 * footer's click listener, and it may run only once.
 */
package com.evneria.india.adapter.home.videos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class VideosCard$ViewHolder_ViewBinding implements Unbinder {
  private VideosCard$ViewHolder target;

  private View seeAllView;

  @UiThread
  public VideosCard$ViewHolder_ViewBinding(final VideosCard$ViewHolder target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.list_contentLoadingProgressBar, "field 'loader'", ProgressBar.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.list_titleTextView, "field 'tvHeader'", TextView.class);
    // The footer view is fetched once and then cast, because the same view serves both the
    // tvFooter field and the onSeeAll click.
    view = Utils.findRequiredView(source, R.id.list_seeAllTextView, "field 'tvFooter' and method 'onSeeAll'");
    target.tvFooter = Utils.castView(view, R.id.list_seeAllTextView, "field 'tvFooter'", TextView.class);
    seeAllView = view;
    // The debouncing listener drops rapid repeat taps, so onSeeAll is not fired twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeeAll();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.list_errorTextView, "field 'tvError'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosCard$ViewHolder target = this.target;
    // Because target is set to null just below, a second call to unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loader = null;
    target.tvHeader = null;
    target.tvFooter = null;
    target.tvError = null;
    target.container = null;

    // The footer's click listener is removed so the view no longer refers to the holder.
    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
