package app.start.listeners;

import android.content.Intent;

import com.syrovan.allstatussaver.WAppActivity;
import com.syrovan.allstatussaver.StartActivity;

import ads.manager.AdEventListener;

/**
 * The start tile's ad path: whether the interstitial is skipped or closed, the statuses screen opens.
 */
public class StartAdListener implements AdEventListener {

    public final StartActivity activity;

    public StartAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdSkipped() {
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, WAppActivity.class));
    }
}
