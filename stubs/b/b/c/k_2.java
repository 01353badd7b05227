// Stand-in for AppCompat's activity (AppCompatActivity under its short name), on android.app.Activity.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

public class k_2 extends Activity {

    /** The back dispatcher: a() runs the default back, which closes the screen. */
    public final BackDispatcher p_2 = new BackDispatcher();

    public class BackDispatcher {
        public void a() {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        p_2.a();
    }

    /** Makes the toolbar this screen's action bar. */
    public void G(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The fragment manager, on the activity's framework FragmentManager. */
    public b.n.b.b0 w() {
        return new b.n.b.b0(getFragmentManager());
    }

    /** The action bar, or null when the screen has none. */
    public SupportActionBar B() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new SupportActionBar(bar);
    }

    public static class SupportActionBar {
        public final ActionBar bar;

        public SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        public void m(boolean homeAsUp) {
            bar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void n(boolean showHome) {
            bar.setDisplayShowHomeEnabled(showHome);
        }

        public void r(CharSequence title) {
            bar.setTitle(title);
        }
    }
}
