/*
 * Downloads the video behind the service's clipboard text. It resolves the clip to a media URL,
 * makes sure the target folders exist, builds a download request and enqueues it with the system
 * DownloadManager. The drag listener starts it on a new thread, so the start toast is posted to
 * the main looper rather than shown directly.
 */
package app.overlay;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syrovan.allstatussaver.service.InstaClipService;

import app.common.MediaUtils;

public class DownloadVideoTask implements Runnable {

    public final InstaClipService service;

    public DownloadVideoTask(InstaClipService service)
    {
        this.service = service;
    }

    @Override
    public void run() {
        VideoLinkResolver videoLinkResolver = new VideoLinkResolver();
        final String videoLink = videoLinkResolver.resolveMediaUrl(service.clipText);
        MediaUtils.prepareFolders();
        // Saved in Downloads/AllInstaSaver, where the albums list it.
        DownloadManager.Request request = MediaUtils.videoRequest(service, videoLink, "AllInstaSaver");
        // Permits the download over both Wi-Fi and mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        (new Handler(Looper.getMainLooper())).post(new ShowToastTask(service));
        // Enqueue hands the request to the system download service, which carries out the transfer
        // outside this thread.
        DownloadManager downloadManager = (DownloadManager) this.service.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
