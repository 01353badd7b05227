package app.start.listeners;

import android.app.AlertDialog;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.StartActivity;

import ads.manager.AdEventListener;

/**
 * The about tile's ad path: whether the interstitial is skipped or closed, a dialog tells what the
 * app does (no screen of the app holds it).
 */
public class AboutAdListener implements AdEventListener {

    public final StartActivity activity;

    public AboutAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdSkipped() {
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
        new AlertDialog.Builder(activity).setTitle(R.string.saver_title).setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
