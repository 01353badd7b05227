package app.common;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Shared helpers of the status saver: fonts, layout parameters, files, sharing and downloads.
 * The code imports it as app.common.MediaUtils and as app.util.MediaUtils; this is the one class.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /** The colour that the context's theme gives attr (a colour list gives its default colour). */
    public static int getThemeColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }
}
