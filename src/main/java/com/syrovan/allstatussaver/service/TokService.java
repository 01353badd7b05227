package com.syrovan.allstatussaver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives the video address that VideoUrlParser reads from a video page.
 */
public class TokService extends Service {

    public String videoUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onVideoUrlFound(String url) {
        videoUrl = url;
    }
}
