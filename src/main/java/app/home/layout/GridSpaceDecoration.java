/*
 * ItemDecoration that spaces grid items evenly. Each item's left and right insets are split by
 * column, so every horizontal gap, the outer edges included, equals spacing. Items in the first
 * row also get top spacing, and every item gets bottom spacing.
 */
package app.home.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int spanCount; // column count

    public GridSpaceDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = RecyclerView.getChildViewHolderInt(view) != null ? RecyclerView.getChildViewHolderInt(view).getAdapterPosition() : -1; // item position
        int column = position % spanCount; // item column

        // Example with spacing 12 and 3 columns: columns 0, 1 and 2 get left/right insets of 12/4,
        // 8/8 and 4/12, so neighbouring insets sum to 12. spanCount must be nonzero or the
        // division throws.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;

        if (position < spanCount) { // top edge
            outRect.top = spacing;
        }
        outRect.bottom = spacing; // item bottom
    }
}
