/*
 * Click handler that starts an activity found by its fully qualified class name at runtime. If
 * that class isn't present, the ClassNotFoundException is printed and nothing starts.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import pro.evvevia.browser.xxucbrowser.view.WebViewV2;

public class StatusSaverLaunchListener implements View.OnClickListener {

    public final WebViewV2 webView;

    public StatusSaverLaunchListener(WebViewV2 webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        try {
            webView.startActivity(new Intent(webView.getBaseContext(), Class.forName("com.syrovan.allstatussaver.StartActivity")));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
