// Stands in for the Play Services ads InterstitialAdLoadCallback: a() failed, b() loaded.
package d.e.b.b.a.x;

import d.e.b.b.a.l_2;

public abstract class b_2 {
    public abstract void a(l_2 loadAdError);

    public abstract void b(Object interstitialAd);
}
