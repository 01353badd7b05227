/*
 * Click handler that loads into the screen's WebView the URL that buildSearchUrl returns when
 * given a null query.
 */
package app.ui.listeners;

import android.view.View;

import pro.evvevia.browser.xxucbrowser.view.WebViewV2;

public class HomeNavigationListener implements View.OnClickListener {

    public final WebViewV2 webView;

    public HomeNavigationListener(WebViewV2 webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        webView.webView.loadUrl(webView.buildSearchUrl(null));
    }
}
