/*
 * Shows one web page in a WebView with JavaScript enabled, loading the address passed in the
 * launching intent's "url" string extra when the activity is created.
 */
package com.evneria.india.fragment.browser;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;

public class BrowserActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_layout);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
