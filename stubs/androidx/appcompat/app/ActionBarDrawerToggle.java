// Stand-in for AppCompat's ActionBarDrawerToggle: the action bar's home indicator (the arrow
// drawable mSlider) follows the start drawer of mDrawerLayout, and toggle() opens or closes it.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** Reaches the activity's action bar. */
    public interface Delegate {
        void setActionBarUpIndicator(Drawable indicator, int descriptionRes);

        boolean isNavigationVisible();
    }

    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    public final int mOpenDrawerContentDescRes;
    public final int mCloseDrawerContentDescRes;
    /** Set once the hidden-indicator warning has been logged. */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(final Activity activity, DrawerLayout drawer, int openDescriptionRes, int closeDescriptionRes) {
        mActivityImpl = new Delegate() {
            @Override
            public void setActionBarUpIndicator(Drawable indicator, int descriptionRes) {
                ActionBar bar = activity.getActionBar();
                if (bar != null) {
                    bar.setHomeAsUpIndicator(indicator);
                    bar.setHomeActionContentDescription(descriptionRes);
                }
            }

            @Override
            public boolean isNavigationVisible() {
                ActionBar bar = activity.getActionBar();
                return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
            }
        };
        mDrawerLayout = drawer;
        mSlider = new DrawerArrowDrawable(activity);
        mOpenDrawerContentDescRes = openDescriptionRes;
        mCloseDrawerContentDescRes = closeDescriptionRes;
    }

    /** Draws the indicator at a position between closed (0) and open (1). */
    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    /** Opens the start drawer when it is closed, else closes it. */
    public void toggle() {
        View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (mDrawerLayout.isDrawerOpen(drawer)) {
            mDrawerLayout.closeDrawer(drawer);
        } else {
            mDrawerLayout.openDrawer(drawer);
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1f);
        mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0f);
        mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
    }
}
