// Stand-in for ButterKnife's Utils under its short name: finds a required view.
package c.b;

import android.view.View;

public class c_2 {

    public static View a(View source, int id, String description) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
                    + "' with ID " + id + " for " + description + " was not found.");
        }
        return view;
    }
}
