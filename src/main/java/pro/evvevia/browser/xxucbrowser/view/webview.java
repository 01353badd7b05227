/*
 * Shows one page whose address comes from the "link" extra, with back presses stepping through the
 * page history before leaving. onCreate configures the WebView and starts the load. It then
 * replaces the chrome client with ProgressChromeClient, which hides the progress bar once a page
 * reports full progress. The bar field is assigned right after that client is installed; progress
 * callbacks arrive only after onCreate returns, so the field is set by the time they read it.
 */
package pro.evvevia.browser.xxucbrowser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import pro.evvevia.browser.xxucbrowser.R;

import androidx.appcompat.app.AppCompatActivity;

public class webview extends AppCompatActivity {

    public WebView webView;

    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Returns the AssetManager held by this activity's Resources object.
     */
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        // link is passed to loadUrl as given, with no scheme added and no search fallback.
        String link = intent.getStringExtra("link");

        webView = findViewById(R.id.web_view);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(link);

        // This replaces the plain WebChromeClient set a few lines above, so only this client
        // receives progress updates.
        webView.setWebChromeClient(new ProgressChromeClient(webview.this));
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * A non-static inner class, so it reads the enclosing activity's progressBar field directly.
     */
    public class ProgressChromeClient extends WebChromeClient {
        public ProgressChromeClient(Context ctx) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hide the progress bar once the page has fully loaded
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
