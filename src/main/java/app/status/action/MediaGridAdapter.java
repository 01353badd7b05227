/*
 * A RecyclerView adapter over a caller-owned list of saved media. Each bind decodes the item's
 * file into its picture and gives the share and delete buttons new listeners for that item. The
 * preview listener is attached once per holder, when the holder is created. getVideoUri is a
 * separate lookup of a file name in the media store.
 */
package app.status.action;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.model.DataModel;

import java.io.File;
import java.util.ArrayList;

/**
 * A saved-media grid: a tap on an item opens its preview (PreviewClickListener), its buttons share
 * (ShareClickListener) and delete (DeleteClickListener) its file.
 */
public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.StatusViewHolder> {
    public final Activity activity;
    /**
     * Stored without a copy and read live by getItemCount and onBindViewHolder, so the adapter
     * must be notified after the caller changes the list.
     */
    public final ArrayList<DataModel> mediaList;
    public final String type;

    public MediaGridAdapter(Activity activity, ArrayList<DataModel> mediaList, String type) {
        this.activity = activity;
        this.mediaList = mediaList;
        this.type = type;
    }

    /** The media store's address of the video with this file name, or null when it has none. */
    public static Uri getVideoUri(Activity activity, String fileName) {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = activity.getContentResolver().query(videos, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DISPLAY_NAME + "=?", new String[]{fileName}, null)) {
            return cursor != null && cursor.moveToFirst() ? ContentUris.withAppendedId(videos, cursor.getLong(0)) : null;
        }
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        DataModel model = mediaList.get(position);
        // Decoded at full size on the calling thread. When BitmapFactory cannot decode the file it
        // returns null, which leaves the picture empty.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(model.getFilepath()));
        // New listeners on every bind, so a reused holder's buttons act on the item it now shows,
        // not the one bound before.
        holder.share.setOnClickListener(new ShareClickListener(this, model));
        holder.delete.setOnClickListener(new DeleteClickListener(this, new File(model.getFilepath())));
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View share;
        public final View delete;

        public StatusViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            share = itemView.findViewById(R.id.item_share);
            delete = itemView.findViewById(R.id.item_delete);
            itemView.setOnClickListener(new PreviewClickListener(MediaGridAdapter.this, this));
        }
    }
}
