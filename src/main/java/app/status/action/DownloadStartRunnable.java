package app.status.action;

import android.widget.Toast;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.InsActivity;

/**
 * The link saver's download-started toast, posted to the main looper from its worker thread.
 */
public class DownloadStartRunnable implements Runnable {

    public final InsActivity activity;

    public DownloadStartRunnable(InsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.download_start, Toast.LENGTH_SHORT).show();
    }
}
