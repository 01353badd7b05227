/*
 * Click handler that starts the WebViewV2 activity from the home screen with an explicit intent
 * that carries no extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import pro.evvevia.browser.xxucbrowser.view.HomeActivity;
import pro.evvevia.browser.xxucbrowser.view.WebViewV2;

public class OpenWebViewListener implements View.OnClickListener {

    public final HomeActivity activity;

    public OpenWebViewListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, WebViewV2.class));
    }
}
