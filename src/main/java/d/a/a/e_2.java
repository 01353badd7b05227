/*
 * A Callable that, for the stored view and resource id, returns the result of h_2.e. The key it
 * passes is h_2.h(context, resId) when the view's z flag is set, and null otherwise.
 */
package d.a.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class e_2 implements Callable {
    public final LottieAnimationView b;
    public final int a;

    public e_2(LottieAnimationView view, int resId) {
        this.b = view;
        this.a = resId;
    }

    @Override
    public Object call() {
        LottieAnimationView view = this.b;
        boolean useCache = view.z;
        Context context = view.getContext();
        s<g_2> result;
        if (useCache) {
            int resId = this.a;
            result = h_2.e(context, resId, h_2.h(context, resId));
        } else {
            result = h_2.e(context, this.a, null);
        }
        return result;
    }
}
