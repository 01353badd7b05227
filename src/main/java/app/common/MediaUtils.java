package app.common;

/**
 * Shared helpers of the status saver: fonts, layout parameters, files, sharing and downloads.
 * The code imports it as app.common.MediaUtils and as app.util.MediaUtils; this is the one class.
 */
public final class MediaUtils {

    private MediaUtils() {
    }
}
