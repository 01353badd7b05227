/*
 * Fetches a page with a fixed mobile browser user agent and scans all of its script elements for
 * ones whose text contains videoData. From each match it cuts out the contents of the last urls
 * array and stores it, minus its first and last characters, in the service's videoUrl field, so a
 * later match overwrites an earlier one. When the scan ends it hands service.videoUrl to
 * onVideoUrlFound, and if no script matched, that is whatever the field held before. Any
 * exception, from the connection or from the string cutting, is printed and reported as null.
 */
package app.overlay;

import com.syrovan.allstatussaver.service.TokService;

import app.common.MediaUtils;

import java.util.Iterator;

import org.jsoup.nodes.Element;

public class VideoUrlParser implements Runnable
{
    public final TokService service;

    public final String url;

    public VideoUrlParser(TokService service, String url)
    {
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            org.jsoup.Connection connection = MediaUtils.connect(this.url);
            connection.userAgent("Mozilla/5.0 (Linux; U; Android 4.0.2; en-us; Galaxy Nexus Build/ICL53F) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
            Iterator<Element> iterator = connection.get().select("script").iterator();
            // The loop walks the iterator; it exits only through the break after reporting or
            // through an exception.
            while (true) {
                if (iterator.hasNext()) {
                    Element script = iterator.next();
                    String data = script.data();
                    if (data.contains("videoData")) {
                        // take the contents of the last "urls" array and strip the surrounding quotes
                        String substring = data.substring(data.lastIndexOf("urls"));
                        substring = substring.substring(substring.indexOf("[") + 1);
                        // If there is no closing bracket, this throws, the catch prints it and
                        // reports no video (null) to onVideoUrlFound.
                        substring = substring.substring(0, substring.indexOf("]"));
                        // Drops only the first and last characters, taken to be quotes: an array
                        // holding "abc" yields abc.
                        this.service.videoUrl = substring.substring(1, substring.length() - 1);
                        continue;
                    }
                    continue;
                }
                this.service.onVideoUrlFound(this.service.videoUrl);
                break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            this.service.onVideoUrlFound(null);
        }
    }
}
