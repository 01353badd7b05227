package app.start.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.StartActivity;

/**
 * The popup's Report item: closes the popup and opens an e-mail draft about the app.
 */
public class ReportClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public ReportClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.report) + ": " + activity.getString(R.string.saver_title)));
    }
}
