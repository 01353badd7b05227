/*
 * Keeps an AppOpenManager's static isShowingAd flag and its appOpenAd in step with this k_2's
 * callbacks: c sets the flag, a clears both and calls fetchAd, and b does nothing.
 */
package ads.manager;

import d.e.b.b.a.k_2;

import pro.evvevia.browser.xxucbrowser.ads.AppOpenManager;

public class AppOpenCallback extends k_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        // Drop the shown ad and load the next one.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void b(d.e.b.b.a.a_2 adError) {
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
