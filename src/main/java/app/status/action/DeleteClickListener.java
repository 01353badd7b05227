/*
 * Asks the user to confirm, then deletes one media file for a MediaGridAdapter grid. The method
 * depends on the platform version. On Android 11 (API 30) and later, the file becomes a MediaStore
 * content URI. Videos get it from MediaGridAdapter.getVideoUri. Images get it from an images-table
 * lookup on the exact path, or from a newly inserted row. A system delete request is then launched
 * from the adapter's activity. On earlier versions the file is removed straight from storage.
 */
package app.status.action;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.common.MediaUtils;

import java.io.File;
import java.util.ArrayList;

public class DeleteClickListener implements View.OnClickListener {

    public final MediaGridAdapter adapter;
    /**
     * The file to delete. Its name is used for the video URI lookup, and its absolute path is used
     * for the extension checks and the image query.
     */
    public final File file;

    @Override
    public void onClick(View v) {
        b.b.c.h_2.a_2 builder = new b.b.c.h_2.a_2(v.getContext());
        // The dialog is set up through this params object before it is shown. Both listeners
        // dismiss the dialog, and only onYes deletes anything.
        AlertController.b_2 params = builder.a;
        params.d = "Delete";
        params.f = "Are You Sure to Delete this File?";
        DialogInterface.OnClickListener onYes = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmation dialog is closed first, so it is gone before any system prompt
                // appears.
                dialog.dismiss();
                Activity activity = adapter.activity;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android 11 on, shared media is deleted through a MediaStore delete request
                    ArrayList<Uri> uriList = new ArrayList<>();
                    Uri uri;
                    Log.d("TAG", "run: " + MediaGridAdapter.getVideoUri(activity, file.getName()));
                    // Videos are tested first, against a pattern anchored at the end of the
                    // absolute path. "/x/a.mp4" takes this branch, "/x/a.jpg" takes the image
                    // branch, and any other extension adds nothing to uriList.
                    if (!MediaUtils.findMatches(file.getAbsolutePath(), "((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\" +
                            ".wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\" +
                            ".mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)").isEmpty()) {

                        uri = (MediaGridAdapter.getVideoUri(activity, file.getName()));
                        uriList.add(uri);

                    } else if (!MediaUtils.findMatches(file.getAbsolutePath(), "((\\.jpg|\\.png|\\.gif|\\.jpeg|\\.bmp)$)").isEmpty()) {
                        String filePath = file.getAbsolutePath();
                        // Only the _ID column is requested, for rows whose DATA column equals the
                        // exact absolute path. The path is passed as a bound selection argument,
                        // not pasted into the SQL text.
                        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media
                                .EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media
                                .DATA + "=? ", new String[]{filePath}, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                            cursor.close();
                            // The row id becomes the last path segment of the images URI, so id 42
                            // gives EXTERNAL_CONTENT_URI followed by "/42".
                            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
                        } else if (file.exists()) {
                            ContentValues values1 = new ContentValues();
                            values1.put(MediaStore.Images.Media.DATA, filePath);
                            // If no row matches but the file is on disk, a row is inserted with
                            // that path, and its new URI becomes the delete target.
                            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1);
                        } else {
                            uri = null;
                        }
                        // Also closed when the query found no row
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                        uriList.add(uri);
                    }
                    for (int i = 0; i < uriList.size(); i++) {
                        System.out.println("AFTER HIDE : " + (uriList.get(i)));
                    }
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Deletion happens only after the user approves the system prompt, so
                            // the file can still exist when onClick returns. The outcome goes back
                            // to the activity under request code 3. Any exception is only printed.
                            PendingIntent pi =
                                    MediaStore.createDeleteRequest(activity.getContentResolver(),
                                            uriList);
                            activity.startIntentSenderForResult(pi.getIntentSender(), 3, null,
                                    0,
                                    0, 0, null);
                        }
                    } catch (Exception e) {
                        System.out.println("AFTER HIDE : " + e.getMessage());
                    }
                } else {
                    // Before Android 11 the file is removed directly, without going through
                    // MediaStore.
                    file.delete();
                }
                Log.d("TAG", "onClick:file: " + file.getAbsolutePath());
            }
        };
        params.g = "Yes";
        params.h = onYes;
        DialogInterface.OnClickListener onNo = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        params.i = "No";
        params.j = onNo;
        builder.c();
    }

    public DeleteClickListener(MediaGridAdapter mediaGridAdapter, File file) {
        this.adapter = mediaGridAdapter;
        this.file = file;
    }
}
