// Stand-in for androidx LinearLayoutManager: tells the RecyclerView stand-in to stack its items
// vertically or horizontally.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        vertical = orientation == VERTICAL;
    }

    /** The initial prefetch item count: nothing is prefetched here. */
    public void setInitialPrefetchItemCount(int itemCount) {
    }
}
