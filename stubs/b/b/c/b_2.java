// Stand-in for AppCompat's ActionBarDrawerToggle under its short name: the action bar's home
// indicator (the arrow drawable c) follows the start drawer of b, and f() opens or closes it.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d_2;

public class b_2 implements DrawerLayout.DrawerListener {

    /** Reaches the activity's action bar. */
    public interface a {
        /** Sets the home indicator and its content description. */
        void a(Drawable indicator, int descriptionRes);

        /** Whether the home indicator is shown. */
        boolean b();
    }

    public final a a;
    public final DrawerLayout b;
    public final d_2 c;
    /** The descriptions of the indicator while the drawer is closed (d_4) and open (e). */
    public final int d_4;
    public final int e;
    /** Set once the hidden-indicator warning has been logged. */
    public boolean f;

    public b_2(final Activity activity, DrawerLayout drawer, int openDescriptionRes, int closeDescriptionRes) {
        a = new a() {
            @Override
            public void a(Drawable indicator, int descriptionRes) {
                ActionBar bar = activity.getActionBar();
                if (bar != null) {
                    bar.setHomeAsUpIndicator(indicator);
                    bar.setHomeActionContentDescription(descriptionRes);
                }
            }

            @Override
            public boolean b() {
                ActionBar bar = activity.getActionBar();
                return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
            }
        };
        b = drawer;
        c = new d_2(activity);
        d_4 = openDescriptionRes;
        e = closeDescriptionRes;
    }

    /** Draws the indicator at a position between closed (0) and open (1). */
    public void e(float position) {
        c.setProgress(position);
    }

    /** Opens the start drawer when it is closed, else closes it. */
    public void f() {
        View drawer = b.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (b.isDrawerOpen(drawer)) {
            b.closeDrawer(drawer);
        } else {
            b.openDrawer(drawer);
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1f);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0f);
        a.a(c, d_4);
    }
}
