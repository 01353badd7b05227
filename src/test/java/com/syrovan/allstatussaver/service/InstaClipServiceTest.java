/*
 * Robolectric tests for InstaClipService's floating overlay. Text put on the clipboard decides
 * whether the overlay shows. Touches on the overlay either drag it or, as a tap, fetch the copied
 * page from a MockWebServer and queue the video that page names with the shadow DownloadManager.
 * JUnit makes a new instance for each test, so the service and server fields are fresh each time,
 * and the server is shut down after each test. Downloads are awaited by polling, because the page
 * fetch does not finish on the test thread.
 */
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
    /**
     * Field initializers run in order, so the service is already set up when its overlay view is
     * looked up here.
     */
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
        // Text that contains instagram.com outside a post path must leave the overlay hidden.
        // copyPost relies on a loopback link with /instagram.com/p in its path being accepted.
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
        // The pointer moves by 30 in x and 60 in y. The asserted 30 and 160 are where the drag
        // handling must put the window, starting from its initial layout params.
        touch(MotionEvent.ACTION_MOVE, 130, 260);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.overlayView.getLayoutParams();
        assertEquals(30, params.x);
        assertEquals(160, params.y);
    }

    /** Copies a post link whose page names the video at path; returns the video's URL. */
    private String copyPost(String path) {
        String video = server.url(path).toString();
        // MockWebServer answers requests in queue order whatever their path, so this page serves
        // the next fetch. Its og:video tag points back at the same server.
        server.enqueue(new MockResponse().setBody("<html><head><meta property=\"og:video\" content=\"" + video + "\"></head></html>"));
        copy(server.url("/instagram.com/p" + path + "/").toString());
        return video;
    }

    /** Taps the overlay and waits for the download request number n. */
    private DownloadManager.Request tap(int n) throws Exception {
        // A down and an up at the same point, with no move between them, make the tap that starts
        // a download.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE));
        // Polls at most 100 times 50 ms, about five seconds, until more than n requests exist. n
        // is a zero-based index over every request the shadow has recorded in this test.
        for (int i = 0; i < 100 && downloads.getRequestCount() <= n; i++) {
            Thread.sleep(50);
        }
        return downloads.getRequest(n);
    }

    @Test
    public void tapDownloadsTheCopiedPostsVideoIntoTheAlbumFolder() throws Exception {
        server.start();
        String video = copyPost("/v/clip.mp4");
        DownloadManager.Request request = tap(0);
        assertEquals(video, shadowOf(request).getUri().toString());
        String path = new File(shadowOf(request).getDestination().getPath()).getPath();
        // The file name is the video URL's last segment, clip.mp4, prefixed with "Browser Home-",
        // in the AllInstaSaver folder under Download.
        assertTrue(path, path.endsWith("/Download/AllInstaSaver/Browser Home-clip.mp4"));
        // Runs the main looper's queued work so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoCopiedLinksInARowEachShowTheButtonAndDownloadOnATap() throws Exception {
        server.start();
        // Each pass queues one page for one fetch. The second pass expects the button to show
        // again after a tap and waits for request index 1.
        for (int n = 0; n < 2; n++) {
            String video = copyPost("/v/clip" + n + ".mp4");
            assertTrue(service.overlayView.findViewById(R.id.downloadButton).isShown());
            assertEquals(video, shadowOf(tap(n)).getUri().toString());
        }
    }
}
