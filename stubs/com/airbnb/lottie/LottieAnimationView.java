// Stands in for Lottie's LottieAnimationView: an ImageView with its cache-composition flag z.
package com.airbnb.lottie;

import android.content.Context;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    /** Whether loaded compositions are cached under a key. */
    public boolean z = true;

    public LottieAnimationView(Context context) {
        super(context);
    }
}
