package app.ui.listeners;

import ads.manager.AdEventListener;

import pro.evvevia.browser.xxucbrowser.view.HomeActivity;

/**
 * Both ad outcomes open the status saver and then close the drawer, whether or not an ad
 * showed.
 */
public class HomeRedirectAdCallback implements AdEventListener {

    public final NavigationItemListener holder;

    public HomeRedirectAdCallback(NavigationItemListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAdSkipped() {
        HomeActivity.openStatusSaver(holder.activity);
        holder.drawer.closeDrawers(false);
    }

    @Override
    public void onAdClosed() {
        HomeActivity.openStatusSaver(holder.activity);
        holder.drawer.closeDrawers(false);
    }
}
