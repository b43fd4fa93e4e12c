/*
 * Displays the terms and conditions. onCreate binds the views, tints the progress spinner and asks
 * App.apiManager for the visitor agreement, passing this activity as the callback. On success the
 * agreement text is wrapped in minimal HTML and loaded into the web view, and the spinner is
 * hidden. On failure only a snackbar appears and the spinner stays visible.
 */
package com.evneria.india.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.interfaces.VisitorAgreementCallback;
import com.evneria.india.model.VisitorAgreement;

public class TermsAndConditionsActivity extends BaseActivity implements VisitorAgreementCallback {

    @BindView(R.id.wv_webView)
    WebView mWebView;

    @BindView(R.id.pb_progressBar)
    ProgressBar mProgressBar;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TermsAndConditionsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        ButterKnife.bind(this);
        // MULTIPLY blends the main app color into the spinner drawable.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.app_main_color),
                PorterDuff.Mode.MULTIPLY);
        App.apiManager.getVisitorAgreement(this);
        updateToolbar(getResources().getColor(R.color.app_main_color), getString(R.string.app_terms_and_conditions));
    }

    private void showAgreementText(VisitorAgreement visitorAgreement) {
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The styles cap iframes and images at the page width, so wide content scales down instead
        // of scrolling sideways.
        String input = "<html><head><style>iframe {max-width: 100%; width:auto; " +
                "height: auto;}</style><style>img {max-width: 100%; width:auto; " +
                "height: auto;}</style></head><body><div>";

        String content = input + visitorAgreement.getText() + "</div></body></html>";
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Both the base URL and the history URL are null, and the content is loaded as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, content, mimeType, encoding, null);
    }

    @Override
    public void agreementReceived(VisitorAgreement visitorAgreement) {
        showAgreementText(visitorAgreement);
        // The spinner is hidden only after the agreement has been handed to the web view.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void agreementNotReceived() {
        // The spinner is not hidden here, so it stays on screen behind the snackbar.
        showSnackbar(this.getString(R.string.app_common_error_message));
    }
}
