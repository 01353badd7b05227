// Stand-in for androidx's FragmentManager: wraps the activity's framework FragmentManager.
package b.n.b;

import android.app.FragmentManager;

import androidx.fragment.app.Fragment;

public class b0 {
    public final FragmentManager manager;

    public b0(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentByTag */
    public Fragment I(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }
}
