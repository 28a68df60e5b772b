package com.prinenor.activities.learner;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web pages of the learner's browser screens (0 AssessmentBrowserActivity, 1 BrowserActivity,
 * 2 ContentBrowserActivity) load inside their WebView; the progress dialog the screen showed closes
 * once the page has loaded.
 */
public class BrowserWebViewClient extends WebViewClient {

    final Object host;
    final Dialog dialog;
    final int variant;

    public BrowserWebViewClient(Object host, Dialog dialog, int variant) {
        this.host = host;
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
