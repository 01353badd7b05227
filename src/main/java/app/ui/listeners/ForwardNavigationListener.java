/*
 * Click handler that moves the browser screen's WebView forward one history entry and does nothing
 * when there is no later page.
 */
package app.ui.listeners;

import android.view.View;

import pro.evvevia.browser.xxucbrowser.view.WebViewV2;

public class ForwardNavigationListener implements View.OnClickListener {

    public final WebViewV2 webView;

    public ForwardNavigationListener(WebViewV2 webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        if (webView.webView.canGoForward()) webView.webView.goForward();
    }
}
