package app.ui.listeners;

import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import ads.manager.AdManager;

import com.google.android.material.navigation.NavigationView;

import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.view.HomeActivity;

/**
 * Holds the activity and drawer that the ad callbacks reach through their holder field.
 */
public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final DrawerLayout drawer;
    public final HomeActivity activity;

    public NavigationItemListener(HomeActivity activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }

    /**
     * Both drawer items go through the ad path; the callback opens the browser or the status
     * saver and closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        AdManager.getInstance().loadOrShowInterstitial(activity, item.getItemId() == R.id.nav_browser
                ? new DrawerCloseAdCallback(this) : new HomeRedirectAdCallback(this));
        return true;
    }
}
