/*
 * Connects WebViewFragment's four view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks each view up by id and checks its class. unbind clears
 * the same fields so the fragment no longer reaches those views.
 */
package com.evneria.india.fragment.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class WebViewFragment_ViewBinding implements Unbinder {

    private WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different class,
        // and the quoted field description goes into that error message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'",
                WebView.class);
        target.mProgressWrapper = Utils.findRequiredViewAsType(source,
                R.id.progress_wrapper, "field 'mProgressWrapper'", FrameLayout.class);
        target.noResultTextView = Utils.findRequiredViewAsType(source,
                R.id.no_result_text_view, "field 'noResultTextView'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source,
                R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // Because target is cleared first, a second unbind fails with this exception instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mProgressWrapper = null;
        target.noResultTextView = null;
        target.mProgressBar = null;
    }
}
