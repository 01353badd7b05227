/*
 * Animates the overlay toward the left edge over a countdown, changing layoutParams.x on each tick
 * and pinning it to 0 when the timer finishes. The params are read once in the constructor and
 * changed in place, so the overlay view must already have layout params.
 */
package app.overlay;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.syrovan.allstatussaver.service.InstaClipService;

public class SlideLeftTimer extends CountDownTimer
{

    public WindowManager.LayoutParams layoutParams;

    public final InstaClipService service;

    public final int offset;

    public SlideLeftTimer(InstaClipService service, long millisInFuture, long countDownInterval, int offset) {
        super(millisInFuture, countDownInterval);
        this.service = service;
        this.offset = offset;
        layoutParams = (WindowManager.LayoutParams)service.overlayView.getLayoutParams();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 500 is the duration the drag listener passes, and elapsed ms / 5 gives the tick count,
        // scaled by offset squared: with 100 ms elapsed and offset 3, x = -(20 * 9) = -180.
        layoutParams.x = 0 - ((int) (((500 - millisUntilFinished) / 5) * (offset * offset)));
        service.windowManager.updateViewLayout(service.overlayView, layoutParams);
    }

    @Override
    public void onFinish() {
        layoutParams.x = 0;
        service.windowManager.updateViewLayout(service.overlayView, layoutParams);
    }
}
