/*
 * Serves one HTML page from a local MockWebServer, runs VideoUrlParser on it and captures the URL
 * it hands to TokService.onVideoUrlFound. Two scripts on the page assign videoData, and the later
 * one has two urls keys. The expected result is that later script's last URL. The request's
 * User-Agent header is checked as well.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrovan.allstatussaver.service.TokService;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoUrlParserTest {

    @Test
    public void handsTokServiceTheLastVideoDataUrl() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("<html><body>"
                + "<script>var videoData = {\"urls\":[\"https://v.test/first.mp4\"]};</script>"
                + "<script>var other = 1;</script>"
                + "<script>videoData = {\"urls\":[\"https://v.test/old.mp4\"], \"urls\":[\"https://v.test/last.mp4\"]};</script>"
                + "</body></html>"));
        // This single slot is written from the anonymous subclass. If no callback arrives it stays
        // null and the assertion fails.
        final String[] found = new String[1];
        TokService service = new TokService() {
            @Override
            public void onVideoUrlFound(String url) {
                found[0] = url;
            }
        };
        // run() is invoked on this thread rather than started as a thread, so the assertion relies
        // on the callback happening inside it.
        new VideoUrlParser(service, server.url("/video/1").toString()).run();
        assertEquals("https://v.test/last.mp4", found[0]);
        // takeRequest returns the recorded request so the header the parser sent can be inspected.
        assertTrue(server.takeRequest().getHeader("User-Agent").contains("Galaxy Nexus"));
        server.shutdown();
    }
}
