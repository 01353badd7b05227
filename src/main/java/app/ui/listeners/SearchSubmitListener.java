/*
 * Editor-action listener for the browser's address field. On the search action it passes the
 * field's text to loadQueryOrUrl and consumes the event.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pro.evvevia.browser.xxucbrowser.view.WebViewV2;

public class SearchSubmitListener implements TextView.OnEditorActionListener {

    public final WebViewV2 webView;

    public SearchSubmitListener(WebViewV2 webView) {
        this.webView = webView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for other actions leaves them unconsumed, so the default editor handling
        // still applies.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        webView.loadQueryOrUrl(webView.urlField.getText().toString());
        return true;
    }
}
