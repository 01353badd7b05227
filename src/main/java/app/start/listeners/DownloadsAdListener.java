package app.start.listeners;

import android.content.Intent;

import com.syrovan.allstatussaver.InsActivity;
import com.syrovan.allstatussaver.StartActivity;

import ads.manager.AdEventListener;

/**
 * The downloads tile's ad path: whether the interstitial is skipped or closed, the link saver opens.
 */
public class DownloadsAdListener implements AdEventListener {

    public final StartActivity activity;

    public DownloadsAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdSkipped() {
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, InsActivity.class));
    }
}
