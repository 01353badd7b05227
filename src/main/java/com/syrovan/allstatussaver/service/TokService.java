package com.syrovan.allstatussaver.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.common.MediaUtils;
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
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(MediaUtils.videoRequest(this, url, "All tiktok saver"));
    }
}
