/*
 * Robolectric tests of AdManager's interstitial, native and banner paths. Each test starts with
 * AdManager.instance cleared and unit ids stored in ADS_PREFS, then drives a real Activity. Loads
 * complete when ShadowLooper.idleMainLooper runs the main looper, so asserts placed before it see
 * the in-flight state and asserts after it see the outcome. The listener's skipped and closed
 * calls are collected in events.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import d.e.b.b.a.f_2;
import d.e.b.b.a.j_2;
import d.e.b.b.a.k_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import pro.evvevia.browser.xxucbrowser.R;
import pro.evvevia.browser.xxucbrowser.ads.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private ActivityController<Activity> activityController;
    private Activity activity;
    /**
     * Records the listener's outcomes in call order; the asserts compare the whole list.
     */
    private final List<String> events = new ArrayList<>();
    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdSkipped() {
            events.add("skipped");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    /**
     * Resets the singleton and stores the interstitial, native and banner unit ids that the tests'
     * loads use.
     */
    @Before
    public void setUp() {
        AdManager.instance = null;
        activityController = Robolectric.buildActivity(Activity.class).setup();
        activity = activityController.get();
        activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE).edit()
                .putString("adm_interstitial", "interstitial-unit").putString("adm_native", "native-unit")
                .putString("adm_bannerid", "banner-unit").commit();
    }

    @After
    public void tearDown() {
        AdManager.instance = null;
    }

    /**
     * Makes the shadow ConnectivityManager report a disconnected Wi-Fi network as the active one.
     */
    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void interstitialIsLoadedByOneCallAndShownByTheNext() {
        AdManager ads = AdManager.getInstance();
        // The first call starts a load and reports skipped at once; a second call while that load
        // is pending also reports skipped instead of waiting.
        ads.loadOrShowInterstitial(activity, listener);
        assertTrue(ads.isLoading);
        ads.loadOrShowInterstitial(activity, listener);
        assertEquals(List.of("skipped", "skipped"), events);
        // Running the main looper completes the load, which stores the ad and clears isLoading.
        ShadowLooper.idleMainLooper();
        d.e.b.b.a.x.a_2 loaded = ads.interstitialAd;
        assertNotNull(loaded);
        assertFalse(ads.isLoading);

        // With an ad held, the call shows it: AppOpenManager.isInterstitialShowing stays raised
        // until the dismissal runs on the looper, which then reports closed and lowers the flag.
        ads.loadOrShowInterstitial(activity, listener);
        assertTrue(AppOpenManager.isInterstitialShowing);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("skipped", "skipped", "closed"), events);
        assertFalse(AppOpenManager.isInterstitialShowing);
        // The dismissal starts the next load, which has loaded a new ad by now.
        assertNotNull(ads.interstitialAd);
        assertNotSame(loaded, ads.interstitialAd);
    }

    @Test
    public void interstitialWaitsWhileTheAppIsInTheBackground() {
        AdManager ads = AdManager.getInstance();
        ads.loadOrShowInterstitial(activity, listener);
        ShadowLooper.idleMainLooper();
        // Pausing and stopping puts the activity in the background; the held ad must survive for a
        // later call, as the last assert checks.
        activityController.pause().stop();
        ads.loadOrShowInterstitial(activity, listener);
        ShadowLooper.idleMainLooper();
        // nothing is shown, but the caller hears it and goes on
        assertEquals(List.of("skipped", "skipped"), events);
        assertNotNull(ads.interstitialAd);
    }

    @Test
    public void interstitialThatFailsToShowIsDroppedAndANewOneLoads() {
        AdManager ads = AdManager.getInstance();
        // An ad whose d at once reports a show failure through the callback it kept from b, so the
        // failure path runs synchronously inside loadOrShowInterstitial.
        d.e.b.b.a.x.a_2 failing = new d.e.b.b.a.x.a_2() {
            k_2 shown;

            @Override
            public void b(k_2 callback) {
                shown = callback;
            }

            @Override
            public void d(Activity activity) {
                shown.b(new d.e.b.b.a.a_2("Ad failed to show"));
            }
        };
        // Installed directly as the held ad, so the next call tries to show it without loading
        // first.
        ads.interstitialAd = failing;
        ads.loadOrShowInterstitial(activity, listener);
        // The failure is reported as skipped and leaves the showing flag down; idling then loads a
        // replacement.
        assertEquals(List.of("skipped"), events);
        assertFalse(AppOpenManager.isInterstitialShowing);
        ShadowLooper.idleMainLooper();
        assertNotNull(ads.interstitialAd);
        assertNotSame(failing, ads.interstitialAd);
    }

    @Test
    public void interstitialIsSkippedWithoutLoadingOffline() {
        // Offline, the call reports skipped and never starts a load, so even after idling no ad is
        // held.
        goOffline();
        AdManager.getInstance().loadOrShowInterstitial(activity, listener);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("skipped"), events);
        assertNull(AdManager.getInstance().interstitialAd);
    }

    @Test
    public void interstitialLoadFailureLetsTheNextCallLoadAgain() {
        // With the interstitial unit id overwritten as empty, the load ends with no ad. isLoading
        // must be cleared so that the next call can start a new load.
        activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE).edit().putString("adm_interstitial", "").commit();
        AdManager ads = AdManager.getInstance();
        ads.loadOrShowInterstitial(activity, listener);
        ShadowLooper.idleMainLooper();
        assertFalse(ads.isLoading);
        assertNull(ads.interstitialAd);
        ads.loadOrShowInterstitial(activity, listener);
        assertTrue(ads.isLoading);
    }

    private View inflateNativeAd() {
        return LayoutInflater.from(activity).inflate(R.layout.item_native_ad, null);
    }

    @Test
    public void nativeAdIsFilledIntoItsViews() {
        View item = inflateNativeAd();
        NativeAdView nav = item.findViewById(R.id.native_ad_view);
        TextView loading = item.findViewById(R.id.ad_placeholder);
        // The placeholder stays visible while the load is pending and gives way to the ad view
        // once the looper runs.
        AdManager.getInstance().loadNativeAd(activity, nav, loading, true);
        assertEquals(View.VISIBLE, loading.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, nav.getVisibility());
        // The ad view must be wired to the layout's own headline view, not to a new one.
        assertSame(item.findViewById(R.id.ad_headline), nav.getHeadlineView());
        assertEquals("Test ad", ((TextView) nav.getHeadlineView()).getText().toString());
        assertEquals("Test ad action", ((TextView) nav.getCallToActionView()).getText().toString());
        // The test ad has no price and no icon.
        assertEquals(View.INVISIBLE, nav.getPriceView().getVisibility());
        assertEquals(View.GONE, nav.getIconView().getVisibility());
    }

    @Test
    public void nativeAdHidesBothViewsOnFailureAndOffline() {
        // The failure path: with the native unit id overwritten as empty, the ad view and the
        // placeholder both end GONE.
        activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE).edit().putString("adm_native", "").commit();
        View failed = inflateNativeAd();
        AdManager.getInstance().loadNativeAd(activity, failed.findViewById(R.id.native_ad_view),
                failed.findViewById(R.id.ad_placeholder), false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, failed.findViewById(R.id.native_ad_view).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.ad_placeholder).getVisibility());

        goOffline();
        View offline = inflateNativeAd();
        AdManager.getInstance().loadNativeAd(activity, offline.findViewById(R.id.native_ad_view),
                offline.findViewById(R.id.ad_placeholder), false);
        // Checked without idling: offline, both views are hidden during the call itself.
        assertEquals(View.GONE, offline.findViewById(R.id.native_ad_view).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.ad_placeholder).getVisibility());
    }

    @Test
    public void bannerReplacesTheContainersViewsButNotOffline() {
        LinearLayout container = new LinearLayout(activity);
        View old = new View(activity);
        container.addView(old);
        // The container starts with one unrelated child; after the load it holds a single j_2, so
        // earlier children are removed.
        AdManager.getInstance().loadBannerAd(activity, container, f_2.h);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        j_2 banner = (j_2) container.getChildAt(0);
        assertEquals(1, banner.getChildCount());

        goOffline();
        AdManager.getInstance().loadBannerAd(activity, container, f_2.h);
        // Offline nothing is added or removed, so the banner from the first load stays in place.
        assertSame(banner, container.getChildAt(0));
    }
}
