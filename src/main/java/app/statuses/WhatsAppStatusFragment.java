/*
 * Shows the contents of the WhatsApp .Statuses media folder as a two-column grid, newest first,
 * leaving out .nomedia entries. onCreateView picks the folder path by API level and stores it in
 * path, along with the RecyclerView and the empty view. Each onResume calls loadMedia, which
 * clears items and, when the folder exists and the permission rule allows, calls displayFiles.
 * displayFiles sorts the listing with WhatsAppComparator, converts the kept files to DataModel
 * entries, and binds a fresh MediaListAdapter.
 */
package app.statuses;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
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
import app.status.action.MediaListAdapter;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.model.DataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class WhatsAppStatusFragment extends Fragment {
    public MediaListAdapter adapter;
    public LinearLayout emptyView;
    public File folder;
    /**
     * Cleared by loadMedia and appended to by displayFiles, so each resume shows the current
     * folder contents.
     */
    public ArrayList<DataModel> items = new ArrayList<>();
    /**
     * Set in onCreateView, which runs before onResume, so loadMedia builds its File from the
     * chosen status folder path.
     */
    public String path = "";
    public RecyclerView recyclerView;

    public WhatsAppStatusFragment() {
        new ArrayList<>();
    }

    /**
     * Needs emptyView from onCreateView. Because items is appended to, loadMedia clears it before
     * calling.
     */
    public void displayFiles(File path, RecyclerView recyclerView2) {
        File[] imagesTwa = new File[0];
        Log.d("TAG", "displayfiles: ");
        if (path.isDirectory()) {
            File[] imagesTwa2 = path.listFiles();
            // A listing that fails (null) is taken as an empty folder
            if (imagesTwa2 != null) {
                imagesTwa = imagesTwa2;
            }
        }
        if (imagesTwa != null && imagesTwa.length > 1) {
            // Newest first: a status modified at 200 ms is placed before one modified at 100 ms.
            Arrays.sort(imagesTwa, new WhatsAppComparator());
        }
        Log.d("TAG", "displayfiles: " + imagesTwa.length);
        // Skip the .nomedia marker file
        for (int i = 0; i < imagesTwa.length; i++) {
            // The test is a substring match on the whole path, so any entry whose path contains
            // ".nomedia" is dropped, not only the marker file itself.
            if (!imagesTwa[i].getAbsolutePath().contains(".nomedia")) {
                this.items.add(new DataModel(imagesTwa[i].getAbsolutePath(), imagesTwa[i].getName()));
            }
        }
        // Decided from the listed items, after .nomedia entries are filtered out.
        if (!this.items.isEmpty()) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        // A new adapter over the same items list is created on each call, with "image" for every
        // entry.
        MediaListAdapter mediaListAdapter = new MediaListAdapter(getActivity(), this.items, "image");
        this.adapter = mediaListAdapter;
        recyclerView2.setAdapter(mediaListAdapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so statuses that appeared or expired while the screen was hidden
        // are reflected.
        loadMedia();
    }

    public void loadMedia() {
        this.items.clear();
        this.folder = new File(this.path);
        // When the folder does not exist, displayFiles is not called and the empty view keeps its
        // last visibility.
        if (this.folder.isDirectory()) {
            Log.d("TAG", "loadMedia: " + this.folder);
            // Below API 29 files are listed without a permission check; from 29 on,
            // WRITE_EXTERNAL_STORAGE must be granted or nothing is listed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Log.d("TAG", "loadMedia: if ");
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                Log.d("TAG", "loadMedia: else");
            }
            displayFiles(this.folder, this.recyclerView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statuses, container, false);
        StringBuilder p;
        // Below API 30 the status folder is looked up under the storage root; from API 30 on,
        // under Android/media for the com.whatsapp package.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            p = new StringBuilder();
            p.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            p.append("/WhatsApp/Media/.Statuses");
        } else {
            p = new StringBuilder();
            p.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            p.append("/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        }
        this.path = p.toString();
        RecyclerView recyclerView2 = view.findViewById(R.id.status_list);
        this.recyclerView = recyclerView2;
        recyclerView2.setHasFixedSize(true);
        // Two cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.emptyView = view.findViewById(R.id.empty_view);
        ((TextView) view.findViewById(R.id.empty_text)).setTypeface(MediaUtils.getBodyTypeface(getActivity()));
        return view;
    }
}
