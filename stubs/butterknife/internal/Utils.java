// Stand-in for ButterKnife's Utils: finds a required view.
package butterknife.internal;

import android.view.View;

public class Utils {

    public static View findRequiredView(View source, int id, String description) {
        View view = source.findViewById(id);
        if (view == null) {
            // ButterKnife's message also suggests @Nullable or @Optional.
            throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
                    + "' with ID " + id + " for " + description + " was not found.");
        }
        return view;
    }
}
