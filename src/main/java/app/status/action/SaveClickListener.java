/*
 * When tapped, moves one list item's file into an app-named folder at the root of external storage
 * with FileMover. A toast reports success or failure.
 */
package app.status.action;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.model.DataModel;

import app.files.FileMover;

import java.io.File;

public class SaveClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final DataModel model;

    @Override
    public void onClick(View view) {
        FileMover fileMover = new FileMover(adapter.context);
        try {
            // The target folder is the storage root, a separator, the app_folder_name string, then
            // a trailing separator, for example "/storage/emulated/0/<app folder>/".
            String path = String.valueOf(Environment.getExternalStorageDirectory());
            String str = File.separator;
            String s = path + str + adapter.context.getResources().getString(R.string.app_folder_name) + str;
            // Missing parent folders are created too, so the move has a target directory.
            if (!new File(s).exists()) {
                new File(s).mkdirs();
            }
            // The destination keeps the source file's own name. Any exception from folder setup or
            // the move shows the failure toast instead of crashing.
            fileMover.moveFile(model.getFilepath(), s + str + new File(model.getFilepath()).getName());
            Toast.makeText(adapter.context, "Saved successfully!", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(adapter.context, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
        }
    }

    public SaveClickListener(MediaListAdapter mediaListAdapter, DataModel dataModel) {
        this.adapter = mediaListAdapter;
        this.model = dataModel;
    }
}
