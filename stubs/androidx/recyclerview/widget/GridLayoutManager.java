// Stand-in for androidx GridLayoutManager: a vertical grid of spanCount columns in the
// RecyclerView stand-in.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL, false);
        spans = spanCount;
    }
}
