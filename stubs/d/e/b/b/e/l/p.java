// Stands in for the Play Services base checks (j: not null) and the application context (a) that
// the app reads; the application class sets it.
package d.e.b.b.e.l;

import android.content.Context;

public class p {
    public static Context a;

    public static void j(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
