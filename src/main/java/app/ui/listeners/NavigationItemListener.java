package app.ui.listeners;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import pro.evvevia.browser.xxucbrowser.view.HomeActivity;

/**
 * Holds the activity and drawer that the ad callbacks reach through their holder field.
 */
public class NavigationItemListener implements NavigationView.a_2 {

    public final DrawerLayout drawer;
    public final HomeActivity activity;

    public NavigationItemListener(HomeActivity activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }
}
