/*
 * WebViewClient that mirrors page loading in the browser screen's UI. The progress bar is shown
 * when a page starts and hidden when it finishes, and the address field is set to each starting
 * URL.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pro.evvevia.browser.xxucbrowser.view.WebViewV2;

public class PageLoadClient extends WebViewClient {

    public final WebViewV2 webView;

    public PageLoadClient(WebViewV2 webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.progressBar.setVisibility(View.VISIBLE);
        webView.urlField.setText(url);
        // Clearing focus after setText ends any editing of the field as the new navigation begins.
        webView.urlField.clearFocus();
    }
}
