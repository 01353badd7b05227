// Stand-in for Glide (the image loader, not served as a jar): its entry points.
package d.c.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static final b_2 GLIDE = new b_2();
    /** The request manager retriever. */
    public final Retriever p = new Retriever();

    /** Glide.get */
    public static b_2 b(Context context) {
        return GLIDE;
    }

    /** Glide.with */
    public static g_2 e(Context context) {
        return new g_2();
    }

    public static class Retriever {
        /** The request manager of an activity. */
        public g_2 d(Activity activity) {
            return new g_2();
        }
    }
}
