/*
 * Mirrors the left slide for the right edge. Each tick sets x from the screen width plus a growing
 * step, minus the overlay width. The finish pins the overlay flush to the right edge at screen
 * width minus view width.
 */
package app.overlay;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.syrovan.allstatussaver.service.InstaClipService;

public class SlideRightTimer extends CountDownTimer
{

    public WindowManager.LayoutParams layoutParams;

    public final InstaClipService service;

    public final int offset;

    public SlideRightTimer(InstaClipService service, long millisInFuture, long countDownInterval, int offset) {
        super(millisInFuture, countDownInterval);
        this.service = service;
        this.offset = offset;
        layoutParams = (WindowManager.LayoutParams)service.overlayView.getLayoutParams();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // offset * offset is multiplied as int before the widening cast. With screen width 1080,
        // view width 100, 100 ms elapsed and offset 3, x = 1080 + 180 - 100 = 1160.
        layoutParams.x = (int) (((service.screenSize.x + (((500 - millisUntilFinished) / 5) * (long)(offset * offset))))) - service.overlayView.getWidth();
        service.windowManager.updateViewLayout(service.overlayView, layoutParams);
    }

    @Override
    public void onFinish() {
        layoutParams.x = service.screenSize.x - service.overlayView.getWidth();
        service.windowManager.updateViewLayout(service.overlayView, layoutParams);
    }
}
