// Stand-in for androidx.core's ContextCompat under its short name; androidx.core.content.ContextCompat extends it.
package b.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static Drawable c(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
