package app.overlay;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.jsoup.nodes.Document;

import app.common.MediaUtils;

/**
 * Turns a post link into its media's direct address, read from the post page's og:video tag, or
 * its og:image tag for a photo. Called off the main thread.
 */
public class VideoLinkResolver {

    public String resolveMediaUrl(String url) {
        try {
            Document page = MediaUtils.connect(url).get();
            String video = page.select("meta[property=og:video]").attr("content");
            return video.isEmpty() ? page.select("meta[property=og:image]").attr("content") : video;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
