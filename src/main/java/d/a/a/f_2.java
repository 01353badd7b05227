/*
 * A Callable that, for the stored view and asset name, returns the result of h_2.b. The key is
 * asset_ followed by the name when the view's z flag is set, and null otherwise. For example,
 * anim.json with z set gives asset_anim.json.
 */
package d.a.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class f_2 implements Callable {
    public final LottieAnimationView b;
    public final String a;

    public f_2(LottieAnimationView view, String assetName) {
        this.b = view;
        this.a = assetName;
    }

    @Override
    public Object call() {
        LottieAnimationView view = this.b;
        boolean useCache = view.z;
        Context context = view.getContext();
        s result;
        if (useCache) {
            String assetName = this.a;
            Map<String, u<g_2>> taskCache = h_2.a;
            result = h_2.b(context, assetName, "asset_" + assetName);
        } else {
            result = h_2.b(context, this.a, null);
        }
        return result;
    }
}
