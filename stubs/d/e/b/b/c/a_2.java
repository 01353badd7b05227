// Stands in for the Play Services ads SDK's logging helper.
package d.e.b.b.c;

import android.util.Log;

public class a_2 {
    public static void X1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void U1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
