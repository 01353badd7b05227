// Stands in for Lottie's Logger.
package d.a.a.e0;

import android.util.Log;

public class c_2 {
    public static void b(String warning) {
        Log.w("LOTTIE", warning);
    }
}
