/*
 * Handles touches on the floating overlay. A press records the start point and the overlay's
 * position in shared fields on the service, a move drags the overlay by the finger's travel, and a
 * release either treats the gesture as a tap or ends a drag. A tap, under 5 px of travel on each
 * axis within 300 ms, starts a DownloadVideoTask on a new thread and hides the URL container when
 * the download button is visible. On every release the y position is clamped to the screen with a
 * margin, and a slide timer moves the overlay to the nearer side. The service fields written on
 * press must be set before the move and release cases read them.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.syrovan.allstatussaver.R;
import com.syrovan.allstatussaver.service.InstaClipService;

public class WidgetDragListener implements View.OnTouchListener {

    /**
     * Time of the last press in ms, used for the 300 ms tap limit.
     */
    public long downTime;

    public final InstaClipService service;

    public WidgetDragListener(InstaClipService service)
    {
        this.service = service;
        this.downTime = 0L;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.overlayView.getLayoutParams();
        // Raw screen coordinates keep the drag steady while the overlay itself moves under the
        // finger.
        int newX = (int) event.getRawX();
        int newY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                service.initialTouchX = newX;
                service.initialTouchY = newY;
                service.initialX = params.x;
                service.initialY = params.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                int offsetX = newX - service.initialTouchX;
                int offsetY = newY - service.initialTouchY;
                // The new position is the start position plus the travel since the press, not
                // since the last move, so rounding does not build up.
                params.x = service.initialX + (offsetX);
                params.y = service.initialY + (offsetY);
                service.windowManager.updateViewLayout(service.overlayView, params);
                return true;
            case MotionEvent.ACTION_UP:
                offsetX = newX - service.initialTouchX;
                offsetY = newY - service.initialTouchY;
                // a short tap without movement starts the download
                if (Math.abs(offsetX) < 5 && Math.abs(offsetY) < 5 && (System.currentTimeMillis() - downTime) < 300)
                {
                    if (service.overlayView == null
                            || service.overlayView.findViewById(R.id.downloadButton).getVisibility() == View.VISIBLE) {
                        (new Thread(new DownloadVideoTask(service))).start();
                        this.service.overlayView.findViewById(R.id.url_container).setVisibility(View.GONE);
                    }
                }
                // Clamp: a position above the top goes to 0. With density 2 the margin is 50 px,
                // so on a 2000 px screen a 100 px view released at 1900 moves to 2000 - 150 =
                // 1850.
                int newYPosition = service.initialY + offsetY;
                final int margin = (int) Math.ceil(25 * service.getApplicationContext().getResources().getDisplayMetrics().density);
                if (newYPosition >= 0) {
                    newYPosition = (newYPosition + service.overlayView.getHeight() + margin) > service.screenSize.y
                            ? service.screenSize.y - (service.overlayView.getHeight() + margin) : newYPosition;
                } else {
                    newYPosition = 0;
                }
                params.y = newYPosition;
                // The finger's x picks the side, and it is also passed as offset, which the slide
                // timers square.
                if (newX <= (service.screenSize.x / 2)) {
                    new SlideLeftTimer(service,500, 5, newX).start();
                } else if (newX > (service.screenSize.x / 2)) {
                    new SlideRightTimer(service,500, 5, newX).start();
                }
                return true;
        }
        // Other actions, such as cancel, are not consumed.
        return false;
    }
}
