/*
 * Click handler that moves the browser screen's WebView back one history entry and does nothing
 * when there is no earlier page.
 */
package app.ui.listeners;

import android.view.View;

import pro.evvevia.browser.xxucbrowser.view.WebViewV2;

public class BackNavigationListener implements View.OnClickListener {

    public final WebViewV2 webView;

    public BackNavigationListener(WebViewV2 webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        if (webView.webView.canGoBack()) webView.webView.goBack();
    }
}
