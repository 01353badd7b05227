// Stand-in for androidx's FragmentManager: wraps the activity's framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }
}
