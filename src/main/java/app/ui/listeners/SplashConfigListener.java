/*
 * Runs when the splash screen's Boolean task completes. It copies ad settings read from
 * activity.remoteConfig into preferences, seeds AdManager's click counter and then decides how the
 * splash ends. With network and the interstitial flag it loads an interstitial; otherwise, with
 * network and the app-open flag, it loads an app-open ad; otherwise home opens at once. The nested
 * load callbacks open home on a load error, or attach a dismiss callback that opens home before
 * showing the ad.
 */
package app.ui.listeners;

import android.util.Log;

import ads.manager.AdEventListener;
import ads.manager.AdManager;

import pro.evvevia.browser.xxucbrowser.view.SplashActivity;

public class SplashConfigListener implements d.e.b.b.l.c_2<Boolean> {

    public final SplashActivity activity;

    public SplashConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.e.b.b.l.g_2<Boolean> task) {
        // When task.l() is false, home opens immediately and the preferences keep whatever values
        // an earlier run stored.
        if (!task.l()) {
            SplashActivity.openHome(activity);
            return;
        }

        // Both flags are read up front but used only at the end, and the interstitial wins when
        // both are set because it is tested first.
        boolean enableInterstitial = activity.remoteConfig.a("interstitial_enable_splash");
        boolean enableAppOpen = activity.remoteConfig.a("app_open_enable_splash");

        // Each write is committed synchronously, and the ad loads below read the interstitial and
        // app-open ids back from preferenceHelper.prefs.
        activity.preferenceHelper.editor.putString("adm_bannerid", activity.remoteConfig.c("banner_id")).commit();
        activity.preferenceHelper.editor.putString("adm_interstitial", activity.remoteConfig.c("interstitial_id")).commit();
        activity.preferenceHelper.editor.putString("adm_native", activity.remoteConfig.c("native_id")).commit();
        activity.preferenceHelper.editor.putString("app_open", activity.remoteConfig.c("app_open")).commit();

        activity.preferenceHelper.editor.putBoolean("interstitial_enable_back_press", activity.remoteConfig.a("interstitial_enable_back_press")).commit();

        // A gap of 0 is stored as 1, e.g. a configured 0 stores 1 and a configured 5 stores 5, so
        // this write never stores zero.
        long nativeGap = activity.remoteConfig.b("native_list_gap");
        if (nativeGap == 0) {
            activity.preferenceHelper.editor.putLong("native_list_gap", 1).commit();
        } else {
            activity.preferenceHelper.editor.putLong("native_list_gap", nativeGap).commit();
        }

        // This put has no commit of its own; it is written with the next commit on the same
        // editor, the click-gap write below.
        activity.preferenceHelper.editor.putBoolean("native_list_enable", activity.remoteConfig.a("native_list_enable"));

        // Same zero-to-one rule as native_list_gap: a configured 0 becomes 1 and any other value
        // is stored as is.
        long interstitialInterval = activity.remoteConfig.b("interstitial_common_click_gap");

        if (interstitialInterval == 0) {
            activity.preferenceHelper.editor.putLong("interstitial_common_click_gap", 1).commit();
        } else {
            activity.preferenceHelper.editor.putLong("interstitial_common_click_gap", interstitialInterval).commit();
        }

        // The initial click count is not clamped; it goes straight into AdManager.clickCount
        // before the interstitial call below.
        long initialClickCount = activity.remoteConfig.b("interstitial_common_click_init");

        //Readying Ad Manager
        AdManager.getInstance().clickCount = initialClickCount;
        // Both callbacks are empty, so the outcome of this call does not steer the splash flow.
        AdManager.getInstance().loadOrShowInterstitial(activity, new AdEventListener() {
            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        // Network availability is checked in both ad branches, so without network home opens
        // whatever the flags say.
        if (AdManager.getInstance().isNetworkAvailable(activity) && enableInterstitial) {
            d.e.b.b.a.e_2 adRequest = new d.e.b.b.a.e_2(new d.e.b.b.a.e_2.a_2());
            // The unit id is read back from the preference committed above.
            d.e.b.b.a.x.a_2.a(activity, activity.preferenceHelper.prefs.getString("adm_interstitial", ""), adRequest,
                    new InterstitialLoadCallback(this));
        } else if (AdManager.getInstance().isNetworkAvailable(activity) && enableAppOpen) {
            d.e.b.b.a.e_2 adRequest = new d.e.b.b.a.e_2(new d.e.b.b.a.e_2.a_2());
            d.e.b.b.a.t.a_2.a(activity, activity.preferenceHelper.prefs.getString("app_open", ""), adRequest,
                    1, new AppOpenLoadCallback(this));
        } else {
            SplashActivity.openHome(activity);
        }
    }

    /**
     * Load callback for the splash interstitial. A load error is logged and opens home. A loaded
     * ad gets InterstitialDismissCallback attached and is then shown on the splash activity.
     */
    static class InterstitialLoadCallback extends d.e.b.b.a.x.b_2 {

        final SplashConfigListener listener;

        public InterstitialLoadCallback(SplashConfigListener splashConfigListener) {
            this.listener = splashConfigListener;
        }

        @Override
        public void a(d.e.b.b.a.l_2 loadAdError) {
            Log.d(SplashActivity.logTag, "onAdFailedToLoad: " + loadAdError.b);
            SplashActivity.openHome(listener.activity);
        }

        @Override
        public void b(Object ad) {
            Log.d(SplashActivity.logTag, "onAdLoaded: ");
            d.e.b.b.a.x.a_2 interstitialAd = (d.e.b.b.a.x.a_2) ad;
            // The dismiss callback is attached before the ad is shown so its hooks are in place
            // when the ad ends.
            interstitialAd.b(new InterstitialDismissCallback(this));
            interstitialAd.d(listener.activity);
        }
    }

    /**
     * Load callback for the splash app-open ad. It follows the interstitial pattern, with
     * AppOpenDismissCallback attached before showing and no logging.
     */
    static class AppOpenLoadCallback extends d.e.b.b.a.t.a_2.a_3 {

        final SplashConfigListener listener;

        public AppOpenLoadCallback(SplashConfigListener splashConfigListener) {
            this.listener = splashConfigListener;
        }

        @Override
        public void b(Object ad) {
            d.e.b.b.a.t.a_2 appOpenAd = (d.e.b.b.a.t.a_2) ad;
            appOpenAd.b(new AppOpenDismissCallback(this));
            appOpenAd.c(listener.activity);
        }

        @Override
        public void a(d.e.b.b.a.l_2 loadAdError) {
            SplashActivity.openHome(listener.activity);
        }
    }

}
