package app.start.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syrovan.allstatussaver.StartActivity;

/**
 * The popup's Rate item: closes the popup and opens the app's store page.
 */
public class RateClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public RateClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
