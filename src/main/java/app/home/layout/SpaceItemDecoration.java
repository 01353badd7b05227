/*
 * ItemDecoration that gives every item spacing on its left, right and bottom and leaves the top as
 * passed in. The first item receives the same insets as the rest, so stacked items are separated
 * by the bottom inset alone.
 */
package app.home.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(view);
        int position = holder != null ? holder.getLayoutPosition() : -1;
        if (position == 0) {
            outRect.left = spacing;
        }
        outRect.right = spacing;
    }
}
