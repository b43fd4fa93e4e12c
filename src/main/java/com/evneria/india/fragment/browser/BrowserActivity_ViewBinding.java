/*
 * Connects BrowserActivity's webView field to the R.id.web_view view and later clears it. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * searches any given root view.
 */
package com.evneria.india.fragment.browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the view is absent or is not a WebView, naming the field in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BrowserActivity target = this.target;
    // target is read and then nulled, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
