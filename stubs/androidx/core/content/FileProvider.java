// Stand-in for androidx.core's FileProvider: files under Downloads or the external storage root as content://<authority>/<root>/<path>, read only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class FileProvider extends ContentProvider {
    /** The shared roots, the narrower first: a file is named under the first one that holds it. */
    private static final String[] ROOTS = {"downloads", "external"};

    private static File root(String name) {
        return "downloads".equals(name) ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : "external".equals(name) ? Environment.getExternalStorageDirectory() : null;
    }

    /**
     * The roots are fixed here. AndroidX reads root names and folders from the paths XML in the
     * provider's meta-data, and here the authority is only copied into the Uri.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        for (String name : ROOTS) {
            String path = below(root(name), file);
            if (path != null) {
                return new Uri.Builder().scheme("content").authority(authority).path(name + path).build();
            }
        }
        throw new IllegalArgumentException("Not under a shared root: " + file);
    }

    /** The file's path below root, starting with "/"; null when it is not below it. */
    private static String below(File root, File file) {
        try {
            String top = root.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(top + "/") ? path.substring(top.length()) : null;
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static File fileOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        File root = segments.size() < 2 ? null : root(segments.get(0));
        File file = root == null ? null : new File(root, uri.getPath().substring(segments.get(0).length() + 1));
        if (file == null || below(root, file) == null) {
            throw new IllegalArgumentException("Not a shared file: " + uri);
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileOf(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    /** The file's name and size, in the columns asked for (both when none are named). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileOf(uri);
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? file.getName()
                    : OpenableColumns.SIZE.equals(columns[i]) ? (Object) file.length() : null;
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only "r" opens here. AndroidX also opens files for writing, appending and truncating.
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Read only: " + uri);
        }
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No update");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // AndroidX's delete removes the file and returns 1 or 0; here it always throws.
        throw new UnsupportedOperationException("No delete");
    }
}
