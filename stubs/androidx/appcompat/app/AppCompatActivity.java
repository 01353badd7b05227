// Stand-in for AppCompat's activity, on android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    /** The back dispatcher: onBackPressed() runs the default back, which closes the screen. */
    public class OnBackPressedDispatcher {
        public void onBackPressed() {
            finish();
        }
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /** Makes the toolbar this screen's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The fragment manager, on the activity's framework FragmentManager. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** The action bar, or null when the screen has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
