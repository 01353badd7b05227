// Stand-in for androidx RecyclerView (not served as a jar): a ViewGroup that creates, binds and
// lays out one holder per adapter item, in a line or a grid, with the item decorations' offsets.
// No recycling and no scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<Rect> frames = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The holder of an item view of a RecyclerView, or null. */
    public static ViewHolder getChildViewHolderInt(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof RecyclerView) {
            for (ViewHolder holder : ((RecyclerView) parent).holders) {
                if (holder.itemView == view) {
                    return holder;
                }
            }
        }
        return null;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) {
            adapter.view = this;
        }
        // Every item is created and bound right away, not during layout as in RecyclerView, which
        // binds only the items it lays out on screen.
        fill();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** A size hint for the real list; nothing to do here. */
    public void setHasFixedSize(boolean fixed) {
    }

    /** Views are not recycled here, so the pool is not used. */
    public void setRecycledViewPool(RecycledViewPool pool) {
    }

    /** One holder per item: a holder is kept for the same position and type, else created. */
    @SuppressWarnings("unchecked")
    void fill() {
        List<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < old.size() && old.get(i).itemViewType == type
                    ? old.get(i) : adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holder.position = i;
            holders.add(holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = layout == null || layout.vertical;
        int span = layout == null ? 1 : layout.spans;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossPad = crossStart + (vertical ? getPaddingRight() : getPaddingBottom());
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) / span;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int line = 0;
        int maxCross = 0;
        frames.clear();
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            Rect in = new Rect();
            Rect one = new Rect();
            for (ItemDecoration decoration : decorations) {
                one.setEmpty();
                decoration.getItemOffsets(one, child, this, state);
                in.set(in.left + one.left, in.top + one.top, in.right + one.right, in.bottom + one.bottom);
            }
            int inCross = vertical ? in.left + in.right : in.top + in.bottom;
            int inMain = vertical ? in.top + in.bottom : in.left + in.right;
            LayoutParams lp = child.getLayoutParams();
            // A grid cell is measured at exactly its span width whatever the item's layout width,
            // whereas GridLayoutManager lets a wrap_content or fixed-size item be narrower.
            int cs = span > 1 ? MeasureSpec.makeMeasureSpec(Math.max(0, cell - inCross), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(crossSpec, crossPad + inCross, vertical ? lp.width : lp.height);
            int ms = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), inMain,
                    vertical ? lp.height : lp.width);
            child.measure(vertical ? cs : ms, vertical ? ms : cs);
            int column = i % span;
            if (column == 0) {
                main += line;
                line = 0;
            }
            int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            line = Math.max(line, childMain + inMain);
            maxCross = Math.max(maxCross, span > 1 ? cell * span : childCross + inCross);
            int c = crossStart + column * cell + (vertical ? in.left : in.top);
            int m = main + (vertical ? in.top : in.left);
            int left = vertical ? c : m;
            int top = vertical ? m : c;
            frames.add(new Rect(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight()));
        }
        main += line + (vertical ? getPaddingBottom() : getPaddingRight());
        setMeasuredDimension(resolveSize(vertical ? maxCross + crossPad : main, widthSpec),
                resolveSize(vertical ? main : maxCross + crossPad, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < Math.min(frames.size(), holders.size()); i++) {
            Rect f = frames.get(i);
            holders.get(i).itemView.layout(f.left, f.top, f.right, f.bottom);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebinds every item of the list that shows this adapter. */
        public final void notifyDataSetChanged() {
            // Only the list that last took this adapter, and still shows it, is refilled;
            // RecyclerView notifies every list observing the adapter.
            if (view != null && view.adapter == this) {
                view.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final int getAdapterPosition() {
            return position;
        }

        /** The layout position: the same as the adapter position here. */
        public final int getLayoutPosition() {
            return position;
        }
    }

    /**
     * Offsets alone are used here, for spacing; decorations draw nothing, unlike RecyclerView,
     * which also calls their onDraw and onDrawOver.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /** The layout state handed to decorations. */
    public static class State {
    }

    /** Layout manager: the list's direction and its span count. */
    public abstract static class LayoutManager {
        boolean vertical = true;
        int spans = 1;
    }

    public static class RecycledViewPool {
    }
}
