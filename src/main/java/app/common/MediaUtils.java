package app.common;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.syrovan.allstatussaver.R;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Shared helpers of the status saver: fonts, layout parameters, files, sharing and downloads.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    public static Typeface getTitleTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fint.ttf");
    }

    public static Typeface getBodyTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "sub.ttf");
    }

    /** A size given on a 1080 x 1920 design, scaled to this screen. */
    public static LinearLayout.LayoutParams getLayoutParams(Context context, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new LinearLayout.LayoutParams(metrics.widthPixels * width / 1080,
                metrics.heightPixels * height / 1920);
    }

    /** Every match of the pattern in the text, in order; empty when there is none. */
    public static List<String> findMatches(String text, String regex) {
        List<String> matches = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    /** Offers the file, as a content:// URI they may read, to the apps that take a shared file of its type. */
    public static void shareFile(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(URLConnection.guessContentTypeFromName(path));
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Makes the link saver's folder, Downloads/AllInstaSaver, before a download is sent there. */
    public static void prepareFolders() {
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AllInstaSaver").mkdirs();
    }

    /**
     * A download of the video at url into Downloads/folder, titled with the app name, "-" and the
     * url's last path segment (app name "Saver" and /clip.mp4 give "Saver-clip.mp4"). The
     * notification stays after the download completes.
     */
    public static DownloadManager.Request videoRequest(Context context, String url, String folder) {
        String filename = context.getResources().getString(R.string.app_name) + "-" + Uri.parse(url).getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(filename);
        request.setDescription(context.getResources().getString(R.string.downloading_video));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + "/" + filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return request;
    }

    /** A jsoup connection to the page at url. */
    public static Connection connect(String url) {
        return Jsoup.connect(url);
    }

    /** The colour that the context's theme gives attr (a colour list gives its default colour). */
    public static int getThemeColor(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }
}
