package app.start.listeners;

import android.content.Intent;

import com.syrovan.allstatussaver.MyAlbumActivity;
import com.syrovan.allstatussaver.StartActivity;

import ads.manager.AdEventListener;

/**
 * The saved tile's ad path: whether the interstitial is skipped or closed, My albums opens.
 */
public class SavedAdListener implements AdEventListener {

    public final StartActivity activity;

    public SavedAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdSkipped() {
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, MyAlbumActivity.class));
    }
}
