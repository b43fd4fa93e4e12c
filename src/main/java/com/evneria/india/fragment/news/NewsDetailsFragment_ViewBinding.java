/*
 * Looks up the news details views and assigns them to the fragment's fields, and clears them on
 * unbind. The fragment binds in onCreateView before any rendering, so setNews must not run after
 * unbind.
 */
package com.evneria.india.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.HtmlTextView;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  @UiThread
  public NewsDetailsFragment_ViewBinding(NewsDetailsFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    // The body view is bound as the app's HtmlTextView, so the layout must use that class for this
    // id or binding fails.
    target.descriptionWebView = Utils.findRequiredViewAsType(source, R.id.description_web_view, "field 'descriptionWebView'", HtmlTextView.class);
    target.snapshotTextView = Utils.findRequiredViewAsType(source, R.id.snapshot_text_view, "field 'snapshotTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionWebView = null;
    target.snapshotTextView = null;
  }
}
