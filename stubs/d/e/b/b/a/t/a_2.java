// Stands in for the Play Services ads AppOpenAd and its load callback (a_3): no ad server. A load
// reports on the main looper: an empty ad unit id fails, any other id gives a test ad. Showing
// reports shown, then dismissed.
package d.e.b.b.a.t;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import d.e.b.b.a.e_2;
import d.e.b.b.a.k_2;
import d.e.b.b.a.l_2;

public class a_2 {
    private k_2 callback;

    public static void a(Context context, String adUnitId, e_2 adRequest, int orientation, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.a(new l_2("Empty ad unit id"));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.c());
        main.post(() -> callback.a());
    }

    public abstract static class a_3 {
        public abstract void a(l_2 loadAdError);

        public abstract void b(Object appOpenAd);
    }
}
