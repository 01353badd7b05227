/*
 * Opens the app-private shared preferences file named AwesomeWallpapers once, in the constructor,
 * and exposes it through a public field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class WallpaperPrefs {

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;

    public WallpaperPrefs(Context context) {
        prefs = context.getSharedPreferences("AwesomeWallpapers", Context.MODE_PRIVATE);
    }

}
