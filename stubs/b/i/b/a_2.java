// Stand-in for androidx.core's ActivityCompat under its short name, on the Activity methods.
package b.i.b;

import android.app.Activity;

public class a_2 {

    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean e(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
