/*
 * A browser screen. onCreate reads an optional "searchText" extra and wires the toolbar icons and
 * address field to listener objects, each given this activity. It then configures the WebView,
 * opens a Google page for that text and requests a banner ad. Spoken input comes back through
 * onActivityResult with request code 1, which the mic handler in WebViewV2_ViewBinding uses when
 * it starts recognition. loadQueryOrUrl then decides whether the text is an address or a search,
 * and back presses walk the WebView history before leaving the screen.
 */
package pro.evvevia.browser.xxucbrowser.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import pro.evvevia.browser.xxucbrowser.R;

import d.e.b.b.a.f_2;

import java.util.ArrayList;

import ads.manager.AdManager;

import app.ui.listeners.BackNavigationListener;
import app.ui.listeners.ForwardNavigationListener;
import app.ui.listeners.HomeNavigationListener;
import app.ui.listeners.PageLoadClient;
import app.ui.listeners.SearchSubmitListener;
import app.ui.listeners.StatusSaverLaunchListener;

public class WebViewV2 extends AppCompatActivity {

    /**
     * Assigned in onCreate; onBackPressed, loadQueryOrUrl and onActivityResult all dereference it,
     * so they rely on onCreate having run first.
     */
    public WebView webView;

    public EditText urlField;

    public ImageView backButton;

    public ImageView forwardButton;

    public ProgressBar progressBar;

    public ImageView menuButton;

    public ImageView homeButton;

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and falls through to the default back only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_v2);
        ButterKnife.bind(WebViewV2.this);

        // The extra is optional: searchText stays null when there is no intent or no "searchText"
        // value, and buildSearchUrl then yields the Google home page instead of a results page.
        Intent intent = getIntent();
        String searchText = null;

        if (intent != null) {
            searchText = intent.getStringExtra("searchText");
        }

        urlField = findViewById(R.id.url_field);
        urlField.clearFocus();
        urlField.setOnEditorActionListener(new SearchSubmitListener(WebViewV2.this));

        backButton = findViewById(R.id.back_button);
        // SRC_IN keeps the icon's shape and replaces its colour, so all four toolbar icons and the
        // progress bar share toolbar_icon_color.
        backButton.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.toolbar_icon_color), PorterDuff.Mode.SRC_IN);
        backButton.setOnClickListener(new BackNavigationListener(WebViewV2.this));

        forwardButton = findViewById(R.id.forward_button);
        forwardButton.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.toolbar_icon_color), PorterDuff.Mode.SRC_IN);
        forwardButton.setOnClickListener(new ForwardNavigationListener(WebViewV2.this));

        homeButton = findViewById(R.id.home);
        homeButton.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.toolbar_icon_color), PorterDuff.Mode.SRC_IN);
        homeButton.setOnClickListener(new HomeNavigationListener(WebViewV2.this));

        menuButton = findViewById(R.id.menu_button);
        menuButton.setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.toolbar_icon_color), PorterDuff.Mode.SRC_IN);
        menuButton.setOnClickListener(new StatusSaverLaunchListener(WebViewV2.this));

        progressBar = findViewById(R.id.progress_bar);

        int color = ContextCompat.getColor(WebViewV2.this, R.color.toolbar_icon_color);
        // Both drawables are tinted because the same bar can show either the indeterminate
        // animation or determinate progress.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // The client is installed before the loadUrl call below, so the very first page load
        // already reports to it.
        webView.setWebViewClient(new PageLoadClient(WebViewV2.this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of answering from the HTTP
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient());
        // Loaded only after every setting above is applied, so the first page sees JavaScript and
        // DOM storage enabled.
        webView.loadUrl(buildSearchUrl(searchText));

        AdManager.getInstance().loadBannerAd(WebViewV2.this, findViewById(R.id.web_banner_container), f_2.h);
    }

    public final String buildSearchUrl(String query) {
        if (query == null) {
            return "https://www.google.com/";
        }
        return "https://www.google.com/search?q=" + Uri.encode(query);
    }

    public final void loadQueryOrUrl(String query) {
        // Any text containing "www" is loaded as an address, with https:// put in front when it
        // has no scheme. Anything else, e.g. "weather today", becomes a Google search.
        String url = query.contains("www") ? (query.contains("://") ? query : "https://" + query)
                : buildSearchUrl(query);
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the speech recognition started from the mic button
        if (requestCode == 1 && resultCode == RESULT_OK && null != intent) {
            ArrayList<String> result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first candidate is used; the recognizer lists its results with the most
            // likely one first.
            loadQueryOrUrl(result.get(0));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
