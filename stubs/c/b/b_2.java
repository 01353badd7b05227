// Stand-in for ButterKnife's DebouncingOnClickListener under its short name: runs a(view) for a
// click, and ignores further clicks until the main looper has run once more.
package c.b;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class b_2 implements View.OnClickListener {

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
            a(view);
        }
    }

    public abstract void a(View view);
}
