package app.common;

import android.os.Environment;

import java.io.File;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Shared helpers of the status saver: fonts, layout parameters, files, sharing and downloads.
 * The code imports it as app.common.MediaUtils and as app.util.MediaUtils; this is the one class.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /** Makes the link saver's folder, Downloads/AllInstaSaver, before a download is sent there. */
    public static void prepareFolders() {
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AllInstaSaver").mkdirs();
    }

    public static void prepareDownload() {
        prepareFolders();
    }

    /** A jsoup connection to the page at url. */
    public static Connection connect(String url) {
        return Jsoup.connect(url);
    }
}
