/*
 * Click handler for the home screen's navigation icon. It routes the click through AdManager's
 * interstitial call, and both outcomes, skipped or closed, call onNavIconClicked, so the action
 * runs whether or not an ad shows.
 */
package app.ui.listeners;

import android.view.View;

import ads.manager.AdEventListener;
import ads.manager.AdManager;

import pro.evvevia.browser.xxucbrowser.view.HomeActivity;

public class NavIconClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public NavIconClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().loadOrShowInterstitial(activity, new AdEventListener() {
            @Override
            public void onAdSkipped() {
                activity.onNavIconClicked();
            }

            @Override
            public void onAdClosed() {
                activity.onNavIconClicked();
            }
        });
    }
}
