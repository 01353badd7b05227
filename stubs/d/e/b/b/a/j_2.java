// Stands in for the Play Services ads BaseAdView: no ad server; a load reports on the main looper,
// an empty ad unit id fails (this view has no listener to hear it), any other id shows a test banner.
package d.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

public class j_2 extends FrameLayout {
    private String adUnitId;

    public j_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(e_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.d("Ads", "Banner failed to load: empty ad unit id");
                return;
            }
            TextView testAd = new TextView(getContext());
            testAd.setText("Test banner ad");
            addView(testAd);
        });
    }
}
