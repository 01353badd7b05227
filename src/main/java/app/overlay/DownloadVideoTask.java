package app.overlay;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.karumi.dexter.R;
import com.syrovan.allstatussaver.service.InstaClipService;

import app.common.MediaUtils;

/**
 * Runs on a worker thread, so the toast is posted to the main looper.
 */
public class DownloadVideoTask implements Runnable {

    public final InstaClipService service;

    public DownloadVideoTask(InstaClipService service)
    {
        this.service = service;
    }

    @Override
    public void run() {
        VideoLinkResolver videoLinkResolver = new VideoLinkResolver();
        final String videoLink = videoLinkResolver.resolve(service.clipText);
        MediaUtils.prepareDownload();
        // For example, app name "Saver" and a link ending in /clip.mp4 give "Saver-clip.mp4".
        final String filename = this.service.getResources().getString(R.string.app_name) + "-" + Uri.parse(videoLink).getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoLink));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(filename);
        request.setDescription(this.service.getResources().getString(R.string.downloading_video));
        // Saved in Downloads/AllInstaSaver, where the albums list it, and the notification stays
        // after the download completes.
        request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, "AllInstaSaver/" + filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        (new Handler(Looper.getMainLooper())).post(new ShowToastTask(service));
        DownloadManager downloadManager = (DownloadManager) this.service.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
