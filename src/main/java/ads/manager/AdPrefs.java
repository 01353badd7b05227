/*
 * Keeps one SharedPreferences handle on the "ADS_PREFS" file that AdManager reads ad unit ids
 * from, and one editor made from it.
 */
package ads.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public static AdPrefs instance;

    public AdPrefs(Context context) {
        prefs = context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    /**
     * The first context passed decides the instance; later ones are ignored.
     */
    public static AdPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AdPrefs(context);
        }
        return instance;
    }

}
