/*
 * Shows one web page inside a WebView with an overlay that holds either a spinner or a no-result
 * text. newInstance puts the address in the arguments and onCreate reads it back. onCreateView
 * binds the views, configures the WebView and starts the load. The WebViewClient callbacks and
 * onEvent share the pageLoaded and hasError flags to choose what is visible, and every switch goes
 * through updateVisibility. A back key press walks the WebView history before the host gets it.
 */
package com.evneria.india.fragment.finance;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.fragment.BaseFragment;

import de.greenrobot.event.EventBus;

public class WebViewFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the page address and onCreate reads it.
     */
    public static final String KEY_URL = "url_key";

    private String url;
    /**
     * Set the first time a load finishes without an error and never cleared afterwards, so onEvent
     * reloads only while no page has been shown yet.
     */
    boolean pageLoaded;
    /**
     * Set by onReceivedError and cleared by the next onPageFinished, which keeps that finish from
     * revealing a failed page; onEvent also clears it.
     */
    boolean hasError;

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_wrapper)
    FrameLayout mProgressWrapper;
    @BindView(R.id.no_result_text_view)
    TextView noResultTextView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    /**
     * The address goes into the arguments bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, url stays null.
        if (getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance_list, container, false);
        // Binding has to come first because initWebView and initKeyListener both use the bound
        // fields.
        ButterKnife.bind(this, view);
        initWebView();
        initKeyListener();
        return view;
    }

    private void initWebView() {
        // Tints the spinner by multiplying its drawable with the blue colour.
        mProgressBar.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
        // Overview mode together with a wide viewport shows the page zoomed out to the screen
        // width; pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView, and returning true tells the WebView that
                // the navigation was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback can arrive after the fragment has left its activity; in that case
                // no views are touched.
                if (!isAdded()) return;
                // Example: for a failing load, onReceivedError sets hasError and shows the error
                // text; the following onPageFinished only resets hasError, so the error text
                // stays. A later load that succeeds then shows the page.
                if (!hasError) {
                    pageLoaded = true;
                    updateVisibility(true, false);
                } else {
                    hasError = false;
                }
            }

            @Override
            public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (!isAdded()) return;
                // Hides the WebView and shows the wrapper with the no-result text; the flag is set
                // so that the next onPageFinished sees it.
                updateVisibility(false, true);
                hasError = true;
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * The hasError parameter hides the field of the same name and only picks the wrapper's
     * content. Traces: (true, false) shows the page and hides the wrapper without touching its
     * children; (false, false) shows the spinner; (false, true) shows the no-result text.
     */
    private void updateVisibility(boolean contentVisible, boolean hasError) {
        mWebView.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        mProgressWrapper.setVisibility(contentVisible ? View.GONE : View.VISIBLE);
        if (!contentVisible) {
            mProgressBar.setVisibility(hasError ? View.GONE : View.VISIBLE);
            noResultTextView.setVisibility(hasError ? View.VISIBLE : View.GONE);
        }
    }

    private void initKeyListener() {
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-down is examined; key-up and all other keys return false, so normal
                // handling goes on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView myWebView = (WebView) view;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // With history, the press steps back and is consumed; without history
                            // it returns false, so the back press reaches the host.
                            if (myWebView.canGoBack()) {
                                myWebView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Removing the sticky event stops it from being delivered again to later subscribers, and
     * clearing hasError lets the next onPageFinished show the page.
     */
    public void onEvent(ConnectionRestoredEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        hasError = false;
        // After a page has loaded, a restored connection changes nothing; otherwise the page is
        // reloaded and the spinner stays up until the client callbacks report.
        if (!pageLoaded) {
            mWebView.loadUrl(url);
            updateVisibility(false, false);
        }
    }
}
