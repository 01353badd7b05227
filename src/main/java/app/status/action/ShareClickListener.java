/*
 * When tapped, shares one grid item's file by handing its path and the grid's activity to
 * MediaUtils.shareFile.
 */
package app.status.action;

import android.util.Log;
import android.view.View;

import com.syrovan.allstatussaver.model.DataModel;

import app.common.MediaUtils;

public class ShareClickListener implements View.OnClickListener {

    public final MediaGridAdapter adapter;
    public final DataModel model;

    @Override
    public void onClick(View view) {
        Log.d("TAG", "onClick: share: ");
        MediaUtils.shareFile(model.getFilepath(), adapter.activity);
    }

    public ShareClickListener(MediaGridAdapter mediaGridAdapter, DataModel dataModel) {
        this.adapter = mediaGridAdapter;
        this.model = dataModel;
    }
}
