package com.syrovan.allstatussaver.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.syrovan.allstatussaver.R;

import app.overlay.VideoUrlParser;

/**
 * Started with a video page link (extra "url"), reads the page with VideoUrlParser on a worker
 * thread and downloads the video it finds into Downloads/All tiktok saver.
 */
public class TokService extends Service {

    public String videoUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a page without video data reports what videoUrl holds, so an earlier page's video is cleared
        videoUrl = null;
        new Thread(new VideoUrlParser(this, intent.getStringExtra("url"))).start();
        return START_NOT_STICKY;
    }

    public void onVideoUrlFound(String url) {
        videoUrl = url;
        if (url == null) {
            return;
        }
        String filename = getResources().getString(R.string.app_name) + "-" + Uri.parse(url).getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(filename);
        request.setDescription(getResources().getString(R.string.downloading_video));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "All tiktok saver/" + filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
