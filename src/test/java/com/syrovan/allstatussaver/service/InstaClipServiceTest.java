package com.syrovan.allstatussaver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.syrovan.allstatussaver.R;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstaClipServiceTest {
    private final MockWebServer server = new MockWebServer();
    private final InstaClipService service = Robolectric.setupService(InstaClipService.class);
    private final View overlay = service.overlayView.findViewById(R.id.overlay_layout);

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void copy(String text) {
        ((ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    private void touch(int action, int x, int y) {
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void copiedPostLinkShowsTheOverlayAndCloseHidesIt() {
        copy("https://example.com/instagram.com-fan-page");
        assertEquals(View.GONE, overlay.getVisibility());
        copy("https://www.instagram.com/p/abc/");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        service.overlayView.findViewById(R.id.close_layout).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void dragMovesTheOverlay() {
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 130, 260);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.overlayView.getLayoutParams();
        assertEquals(30, params.x);
        assertEquals(160, params.y);
    }

    @Test
    public void tapDownloadsTheCopiedPostsVideoIntoTheAlbumFolder() throws Exception {
        server.start();
        String video = server.url("/v/clip.mp4").toString();
        server.enqueue(new MockResponse().setBody("<html><head><meta property=\"og:video\" content=\"" + video + "\"></head></html>"));
        copy(server.url("/instagram.com/p/abc/").toString());
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE));
        for (int i = 0; i < 100 && downloads.getRequestCount() == 0; i++) {
            Thread.sleep(50);
        }
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(video, shadowOf(request).getUri().toString());
        String path = new File(shadowOf(request).getDestination().getPath()).getPath();
        assertTrue(path, path.endsWith("/Download/AllInstaSaver/Browser Home-clip.mp4"));
        ShadowLooper.idleMainLooper();
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
    }
}
