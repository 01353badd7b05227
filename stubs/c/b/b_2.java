// Stand-in for ButterKnife's DebouncingOnClickListener under its short name: runs a(view) for a
// click, and ignores further clicks until the main looper has run once more.
package c.b;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class b_2 implements View.OnClickListener {

    private static boolean enabled = true;
    private static final Runnable ENABLE = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(ENABLE);
            a(view);
        }
    }

    public abstract void a(View view);
}
