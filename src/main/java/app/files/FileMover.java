package app.files;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Puts a copy of a status file at the given path (the status stays where its app keeps it). */
public class FileMover {
    public final Context context;

    public FileMover(Context context) {
        this.context = context;
    }

    /** Throws when the file cannot be read or written; the gallery learns of the new file. */
    public void moveFile(String from, String to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        MediaScannerConnection.scanFile(context, new String[]{to}, null, null);
    }
}
