/*
 * Shows the short download-started toast from the service's application context; the download task
 * posts it to the main looper so that it runs on a looper thread.
 */
package app.overlay;

import android.widget.Toast;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.service.InstaClipService;

public class ShowToastTask implements Runnable{

    public final InstaClipService service;

    public ShowToastTask(InstaClipService service)
    {
        this.service = service;
    }

    @Override
    public void run() {
        Toast.makeText(service.getApplicationContext(),R.string.download_start,Toast.LENGTH_SHORT).show();
    }
}
