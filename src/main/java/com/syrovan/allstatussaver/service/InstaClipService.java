/*
 * Keeps a floating panel drawn over other apps and makes it visible when the clipboard receives an
 * Instagram post or TV link. onCreate registers the clipboard listener, adds the overlay window
 * near the top-left, and wires up the close button and a WidgetDragListener. The inner
 * ClipboardListener shows the panel on a matching copy, onClick hides it again, and onDestroy
 * unregisters the listener and removes the window. The window stays attached for as long as the
 * service lives; only the panel's visibility changes.
 */
package com.syrovan.allstatussaver.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.syrovan.allstatussaver.R;

import app.overlay.WidgetDragListener;

public class InstaClipService extends Service implements View.OnClickListener {

    public View overlayView;
    public View overlayHeader;
    public ClipboardManager clipboardManager;
    public String clipText;
    public LayoutInflater layoutInflater;
    public WindowManager windowManager;
    public int initialX;
    public int initialY;
    public int initialTouchX;
    public int initialTouchY;
    public Point screenSize = new Point();
    private final ClipboardListener clipboardListener = new ClipboardListener();

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate() {
        super.onCreate();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipboardListener);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screenSize);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        overlayView = layoutInflater.inflate(R.layout.overlaylayout, null);
        int LAYOUT_FLAG;
        // TYPE_PHONE is the overlay type before Android O, and from O on apps must use
        // TYPE_APPLICATION_OVERLAY. In either case addView fails unless the draw-over-other-apps
        // permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        WindowManager.LayoutParams parameters;
        // WRAP_CONTENT sizes the window to the panel, FLAG_NOT_FOCUSABLE leaves key input with the
        // app underneath, and TRANSLUCENT allows transparent pixels.
        parameters = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager
                .LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

        // With top-left gravity, x and y are offsets from the screen's top-left corner, so the
        // panel starts at the left edge, 100 pixels down.
        parameters.gravity = Gravity.TOP | Gravity.LEFT;
        parameters.x = 0;
        parameters.y = 100;
        windowManager.addView(overlayView, parameters);
        overlayHeader = overlayView.findViewById(R.id.overlay_header);
        overlayView.findViewById(R.id.close_layout).setOnClickListener(this);
        overlayView.findViewById(R.id.overlay_layout).setOnTouchListener(new

                WidgetDragListener(InstaClipService.this));
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_layout:
                // Hides only the inner panel; the window stays attached, so a later matching copy
                // can show it again.
                overlayView.findViewById(R.id.overlay_layout).setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops clipboard callbacks from reaching a destroyed service.
        clipboardManager.removePrimaryClipChangedListener(clipboardListener);
        if (overlayView != null) {
            windowManager.removeView(overlayView);
        }
    }

    public class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
        @Override
        @SuppressLint("WrongConstant")
        public void onPrimaryClipChanged() {
            if (clipboardManager != null) {
                ClipData clip = clipboardManager.getPrimaryClip();
                if (clip == null) {
                    return;
                }
                // Only the first clip item is read; coerceToText also turns a URI or intent item
                // into text.
                clipText = clip.getItemAt(0).coerceToText(InstaClipService.this).toString();
                if (clipText.contains("instagram.com")) {
                    // only full http(s) links to a post or an IGTV video
                    boolean isPostLink = !clipText.startsWith("www.") && !clipText.startsWith("instagram.com")
                            && (clipText.startsWith("https://") || clipText.startsWith("http://"))
                            && (clipText.contains("instagram.com/p/") || clipText.contains("instagram.com/tv/"))
                            && !clipText.isEmpty();
                    if (isPostLink) {
                        overlayView.findViewById(R.id.overlay_layout).setVisibility(View.VISIBLE);

                    }
                }
            }
        }
    }
}
