/*
 * Keeps LoadWebActivity's progress bar and error panel in step with page loads, showing the bar
 * when a page starts and hiding it when it finishes. On a load error it shows a short toast and
 * reveals the error panel, whose retry button lives in the activity.
 */
package com.talsalio.superior.ui.auth;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class LoadWebViewClient extends WebViewClient {
    final LoadWebActivity activity;

    LoadWebViewClient(LoadWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }


    /**
     * Defers to the default decision, so links open inside this WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);

    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        Toast.makeText(activity.context, "Error occured ,try again", Toast.LENGTH_SHORT).show();
        activity.errorLayout.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
