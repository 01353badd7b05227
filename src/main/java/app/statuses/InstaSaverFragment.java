/*
 * Shows the files of an "AllInstaSaver" folder in the public Downloads directory as a two-column
 * grid, newest first. onCreateView prepares the RecyclerView and empty view. onResume, run after
 * it on every return to the screen, rebuilds the folder path and clears both lists. When the
 * folder exists and storage permission allows, it calls displayFiles. That method lists the folder
 * and sorts it with InstaSaverComparator. It turns each file into a DataModel of absolute path and
 * name, and binds a fresh MediaGridAdapter over items.
 */
package app.statuses;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.MediaUtils;
import app.status.action.MediaGridAdapter;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.model.DataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class InstaSaverFragment extends Fragment {
    public MediaGridAdapter adapter;
    public LinearLayout emptyView;
    public File folder;
    public RecyclerView recyclerView;
    /**
     * Cleared in onResume and appended to by displayFiles, so each resume shows the current
     * listing only.
     */
    public ArrayList<DataModel> items = new ArrayList<>();
    /**
     * Cleared on each resume; nothing in this class adds to it.
     */
    public ArrayList<DataModel> selectedItems = new ArrayList<>();

    /**
     * Needs emptyView from onCreateView. It does not clear items, so the caller must do so first.
     */
    public void displayFiles(File path, RecyclerView recyclerView1) {
        File[] imagesTwa = new File[0];
        if (path.isDirectory()) {
            File[] imagesTwa2 = path.listFiles();
            // A listing that fails (null) is taken as an empty folder
            if (imagesTwa2 != null) {
                imagesTwa = imagesTwa2;
            }
        }
        if (imagesTwa != null && imagesTwa.length > 1) {
            // Sorts newest first: a file modified at 200 ms precedes one modified at 100 ms.
            // Arrays of zero or one entry skip sorting.
            Arrays.sort(imagesTwa, new InstaSaverComparator());
        }
        if (imagesTwa.length != 0) {
            // The empty view shows only when nothing was listed.
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        int i = 0;
        while (true) {
            if (i >= imagesTwa.length) {
                break;
            }
            // listFiles is unfiltered, so directories and hidden files are added as items as well.
            this.items.add(new DataModel(imagesTwa[i].getAbsolutePath(), imagesTwa[i].getName()));
            i++;
        }
        // Decided again from items, which holds one entry per listed file here, so it agrees with
        // the check above.
        if (this.items.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView2 = recyclerView1;
        // A new adapter is built on each call over the same items list, with "image" for every
        // entry.
        MediaGridAdapter mediaGridAdapter = new MediaGridAdapter(getActivity(), this.items, "image");
        this.adapter = mediaGridAdapter;
        recyclerView2.setAdapter(mediaGridAdapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        StringBuilder p = new StringBuilder();
        // The path ends in a separator: Downloads directory, separator, "AllInstaSaver",
        // separator.
        p.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        p.append(File.separator);
        p.append("AllInstaSaver");
        p.append(File.separator);
        this.folder = new File(p.toString());
        this.items.clear();
        this.selectedItems.clear();
        // When the folder is missing, displayFiles is skipped and the empty view keeps its earlier
        // visibility.
        if (this.folder.isDirectory()) {
            // Below API 23 there is no runtime permission check; from 23 on, PERMISSION_GRANTED
            // is required, otherwise nothing is listed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                displayFiles(this.folder, this.recyclerView);
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                displayFiles(this.folder, this.recyclerView);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_grid, container, false);
        RecyclerView recyclerView1 = view.findViewById(R.id.media_list);
        this.recyclerView = recyclerView1;
        recyclerView1.setHasFixedSize(true);
        // Two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(layoutManager);
        // Needed before onResume, which follows onCreateView and leads to displayFiles changing
        // its visibility.
        this.emptyView = view.findViewById(R.id.empty_view);
        ((TextView) view.findViewById(R.id.empty_text)).setTypeface(MediaUtils.getBodyTypeface(getActivity()));
        return view;
    }
}
