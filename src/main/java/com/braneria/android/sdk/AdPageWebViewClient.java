/*
 * Keeps an ad page's loading UI in step with its web view. A page start shows both the progress
 * bar and the indeterminate progress indicator, and a page finish hides them and updates the back
 * button.
 */
package com.braneria.android.sdk;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

final class AdPageWebViewClient extends WebViewClient 
{
	private AdView adView;
    private final ProgressBar progressBar;
    private final Button backButton;
    private final WebView webView;

    AdPageWebViewClient(AdView adView, ProgressBar progressBar, Button backButton, WebView webView)
    {
    	this.adView = adView;
        this.progressBar = progressBar;
        this.backButton = backButton;
        this.webView = webView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        AdView.log.debug("onPageStarted()");
        adView.setProgressBarIndeterminateVisibility(true);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        AdView.log.debug("onPageFinished()");
        progressBar.setVisibility(View.GONE);
        adView.setProgressBarIndeterminateVisibility(false);
        // Rechecked after every finished load, so the button stays off on the first page and turns
        // on once there is history to go back to.
        backButton.setEnabled(webView.canGoBack());
    }
}
