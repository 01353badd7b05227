// Stand-in for androidx.core's ContextCompat under its own name; the short name b.i.c.a_2 does the work.
package androidx.core.content;

import android.content.Context;

public class ContextCompat extends b.i.c.a_2 {

    public static int checkSelfPermission(Context context, String permission) {
        return a(context, permission);
    }
}
