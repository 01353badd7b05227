package app.ui.listeners;

import ads.manager.AdEventListener;

/**
 * Both ad outcomes run the nav action and then close the drawer, so the drawer is handled
 * whether an ad showed or not.
 */
public class DrawerCloseAdCallback implements AdEventListener {
    public final NavigationItemListener holder;

    public DrawerCloseAdCallback(NavigationItemListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAdSkipped() {
        holder.activity.onNavIconClicked();
        holder.drawer.closeDrawers(false);
    }

    @Override
    public void onAdClosed() {
        holder.activity.onNavIconClicked();
        holder.drawer.closeDrawers(false);
    }
}
