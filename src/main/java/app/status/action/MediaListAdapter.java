/*
 * Binds each status of a caller-owned list to an item_status row: its picture is decoded from its
 * file path, and its Save button gets a SaveClickListener for that status.
 */
package app.status.action;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.model.DataModel;

import java.util.ArrayList;

/** The statuses grid: each status's picture and its Save button (SaveClickListener). */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.StatusHolder> {
    public final Context context;
    /**
     * The caller's list, stored without a copy; the item count and each bind read it at the time
     * of the call.
     */
    public final ArrayList<DataModel> items;

    /** type names what the list holds; the statuses screen lists them all as "image". */
    public MediaListAdapter(Context context, ArrayList<DataModel> items, String type) {
        this.context = context;
        this.items = items;
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusHolder(LayoutInflater.from(context).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {
        DataModel model = items.get(position);
        holder.image.setImageBitmap(BitmapFactory.decodeFile(model.getFilepath()));
        // A new listener on every bind keeps a recycled row's Save button tied to the status that
        // row now shows.
        holder.save.setOnClickListener(new SaveClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, because it holds only the two views and needs no reference to the adapter.
     */
    public static class StatusHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View save;

        public StatusHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            save = itemView.findViewById(R.id.item_save);
        }
    }
}
