/*
 * Finds every bound view of a news card holder by id and assigns it to the holder's field, and
 * attaches the footer click listener. unbind later clears those fields and removes the listener.
 */
package com.evneria.india.adapter.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class NewsCard$ViewHolder_ViewBinding implements Unbinder {
  private  NewsCard$ViewHolder target;

  /**
   * Kept so that unbind can take the click listener off the footer again.
   */
  private View footerView;

  @UiThread
  public NewsCard$ViewHolder_ViewBinding(final NewsCard$ViewHolder target, final View source) {
    this.target=target;
    // A view that is missing or of another type makes the lookup throw, and the message names the
    // field.
    target.recyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    target.loader=Utils.findRequiredViewAsType(source, R.id.loader, "field \'loader\'", ProgressBar.class);
    target.tvHeader=Utils.findRequiredViewAsType(source, R.id.tvHeader, "field \'tvHeader\'", TextView.class);
    View view;
    // The footer is fetched once as a plain View because it serves both the tvFooter field and the
    // onSeeAll click binding.
    view=Utils.findRequiredView(source, R.id.tvFooter, "field \'tvFooter\' and method \'onSeeAll\'");
    target.tvFooter=Utils.castView(view, R.id.tvFooter, "field \'tvFooter\'", TextView.class);
    footerView=view;
    view.setOnClickListener(new NewsCard$ViewHolder_ViewBinding$1(this, target));
    target.tvError=Utils.findRequiredViewAsType(source, R.id.tvError, "field \'tvError\'", TextView.class);
    target.container=Utils.findRequiredViewAsType(source, R.id.containerNews, "field \'container\'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCard$ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loader = null;
    target.tvHeader = null;
    target.tvFooter = null;
    target.tvError = null;
    target.container = null;

    // Removing the listener keeps the footer from calling the holder after the bindings are
    // cleared.
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
