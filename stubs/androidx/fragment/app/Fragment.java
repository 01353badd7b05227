// Stand-in for androidx Fragment (not served as a jar): the framework's android.app.Fragment,
// run by the activity's getFragmentManager().
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {
    /** getActivity */
    public final Activity i() {
        return getActivity();
    }

    /** requireContext */
    public final Context A() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
