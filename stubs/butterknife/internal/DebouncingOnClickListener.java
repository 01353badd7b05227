// Stand-in for ButterKnife's DebouncingOnClickListener: runs doClick(view) for a
// click, and ignores further clicks until the main looper has run once more.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final int PENDING = 1;
    private static Handler handler;

    @Override
    public final void onClick(View view) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The marker message stays queued until the looper runs; a queue that was cleared
        // enables clicks again.
        if (!handler.hasMessages(PENDING)) {
            handler.sendEmptyMessage(PENDING);
            doClick(view);
        }
    }

    public abstract void doClick(View view);
}
