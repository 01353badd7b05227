// Stand-in for androidx's DrawerLayout: a FrameLayout whose children with a start or end
// layout_gravity are drawers, hidden until opened; the listeners in mListeners hear each open and close.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    /** The drawer listeners; null until a caller makes the list. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(((LayoutParams) child.getLayoutParams()).gravity) != 0) {
            child.setVisibility(GONE);
        }
    }

    /** Gravity.LEFT or Gravity.RIGHT for a start or end gravity, else 0. */
    private int side(int gravity) {
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT) ? horizontal : 0;
    }

    /** The drawer at the given gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (wanted != 0 && side(((LayoutParams) child.getLayoutParams()).gravity) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (mListeners != null) {
            for (DrawerListener listener : mListeners) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
        if (mListeners != null) {
            for (DrawerListener listener : mListeners) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    /** Closes every open drawer (there is no animation either way). */
    public void closeDrawers(boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(((LayoutParams) child.getLayoutParams()).gravity) != 0 && isDrawerOpen(child)) {
                closeDrawer(child);
            }
        }
    }
}
