/*
 * Robolectric tests for TokService. Each start hands the service a page URL on a MockWebServer and
 * then checks how many DownloadManager requests exist. The shadow DownloadManager is shared by
 * every start within a test, so expected counts are running totals.
 */
package com.syrovan.allstatussaver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class TokServiceTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private final TokService service = Robolectric.setupService(TokService.class);
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE));

    private void start(String page, int requests) throws Exception {
        server.enqueue(new MockResponse().setBody(page));
        service.onStartCommand(new Intent(service, TokService.class).putExtra("url", server.url("/video/1").toString()), 0, 1);
        // takeRequest blocks until the page has been fetched, so the wait below starts after the
        // fetch.
        server.takeRequest();
        // Always waits at least 10 times 50 ms, so a late download is still caught even when 0 are
        // expected. It waits up to 100 times while the count is still short.
        for (int i = 0; i < 10 || (i < 100 && downloads.getRequestCount() < requests); i++) {
            Thread.sleep(50);
        }
        assertEquals(requests, downloads.getRequestCount());
    }

    @Test
    public void pageLinkDownloadsTheLastVideoIntoTheTikTokFolder() throws Exception {
        // Both scripts assign videoData, and only the later one's URL is expected.
        start("<script>var videoData = {\"urls\":[\"https://v.test/a.mp4\"]};</script>"
                + "<script>videoData = {\"urls\":[\"https://v.test/b/last.mp4\"]};</script>", 1);
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("https://v.test/b/last.mp4", shadowOf(request).getUri().toString());
        String path = new File(shadowOf(request).getDestination().getPath()).getPath();
        assertTrue(path, path.endsWith("/Download/All tiktok saver/Browser Home-last.mp4"));
    }

    @Test
    public void pageWithoutVideoDataDownloadsNothingEvenAfterAVideoPage() throws Exception {
        start("<script>var other = 1;</script>", 0);
        start("<script>var videoData = {\"urls\":[\"https://v.test/a.mp4\"]};</script>", 1);
        // A page without videoData after a video page must leave the total at 1, so the earlier
        // URL is not queued again.
        start("<script>var other = 1;</script>", 1);
    }
}
