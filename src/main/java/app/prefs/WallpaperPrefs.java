package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class WallpaperPrefs {

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;

    public WallpaperPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
        prefs = context.getSharedPreferences("AwesomeWallpapers", 0);
    }

}
