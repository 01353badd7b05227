package app.start.listeners;

import android.content.Intent;

import com.syrovan.allstatussaver.FBHelpActivity;
import com.syrovan.allstatussaver.StartActivity;

import ads.manager.AdEventListener;

/**
 * The help tile's ad path: whether the interstitial is skipped or closed, the help screen opens.
 */
public class HelpAdListener implements AdEventListener {

    public final StartActivity activity;

    public HelpAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdSkipped() {
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, FBHelpActivity.class));
    }
}
