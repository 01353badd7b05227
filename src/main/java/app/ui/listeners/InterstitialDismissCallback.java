/*
 * Full-screen callback for the splash interstitial. The no-argument hook and the error hook both
 * open home for the owning load callback's splash activity.
 */
package app.ui.listeners;

import pro.evvevia.browser.xxucbrowser.view.SplashActivity;

public class InterstitialDismissCallback extends d.e.b.b.a.k_2 {
    public final SplashConfigListener.InterstitialLoadCallback owner;

    public InterstitialDismissCallback(SplashConfigListener.InterstitialLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void a() {
        SplashActivity.openHome(owner.listener.activity);
    }

    @Override
    public void b(d.e.b.b.a.a_2 adError) {
        SplashActivity.openHome(owner.listener.activity);
    }
}
