/*
 * Opens PreviewActivity for a tapped grid item. It passes the adapter's whole media list, its
 * type, and the item's position, so the preview can start at the tapped entry.
 */
package app.status.action;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.syrovan.allstatussaver.PreviewActivity;

public class PreviewClickListener implements View.OnClickListener {

    public final MediaGridAdapter adapter;
    public final MediaGridAdapter.StatusViewHolder holder;

    @Override
    public void onClick(View view) {
        Log.d("TAG", "onClick: itemview: ");
        Intent intent = new Intent(adapter.activity, PreviewActivity.class);
        intent.putParcelableArrayListExtra("images", adapter.mediaList);
        // The position is read at click time, not at bind time. It can be RecyclerView.NO_POSITION
        // (-1) while the item is being removed.
        intent.putExtra("position", holder.getAdapterPosition());
        intent.putExtra("type", adapter.type);
        intent.putExtra("statusdownload", "download");
        adapter.activity.startActivity(intent);
    }

    public PreviewClickListener(MediaGridAdapter mediaGridAdapter, MediaGridAdapter.StatusViewHolder statusViewHolder) {
        this.adapter = mediaGridAdapter;
        this.holder = statusViewHolder;
    }
}
