/*
 * Robolectric tests for the AppOpenManager held by BrowserApp. setUp stores the app-open and
 * interstitial unit ids in ADS_PREFS, runs one activity to the foreground, and then stops it. Each
 * test brings the activity back with restart and checks whether the held ad was replaced.
 * isShowingAd and isInterstitialShowing are static. AdManager is a static singleton that is set to
 * null around its use here.
 */
package pro.evvevia.browser.xxucbrowser.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import ads.manager.AdEventListener;
import ads.manager.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import pro.evvevia.browser.xxucbrowser.BrowserApp;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private AppOpenManager manager;
    private ActivityController<Activity> controller;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE).edit()
                .putString("app_open", "app-open-unit").putString("adm_interstitial", "interstitial-unit").commit();
        manager = ((BrowserApp) RuntimeEnvironment.getApplication()).appOpenManager;
        // The first start fetches the ad (the one at launch ran before the id was stored).
        controller = Robolectric.buildActivity(Activity.class).setup();
        // Runs queued main-thread work so the ad fetched at this start is held before the activity
        // stops.
        ShadowLooper.idleMainLooper();
        controller.pause().stop();
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForeground() {
        d.e.b.b.a.t.a_2 fetched = manager.appOpenAd;
        assertNotNull(fetched);
        controller.restart();
        ShadowLooper.idleMainLooper();
        // Shown and dismissed: AppOpenCallback dropped it and fetched the next one.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(fetched, manager.appOpenAd);
    }

    @Test
    public void appOpenAdWaitsWhileAnInterstitialShows() {
        // This first return to the foreground, as in the test above, lets the ad fetched in setUp
        // be shown and replaced.
        controller.restart();
        ShadowLooper.idleMainLooper();
        AdEventListener ignored = new AdEventListener() {
            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onAdClosed() {
            }
        };
        AdManager.instance = null;
        // A null instance makes getInstance build a new AdManager. The main looper is idled
        // between the two calls, and an interstitial is expected to be showing after the second.
        AdManager.getInstance().loadOrShowInterstitial(controller.get(), ignored);
        ShadowLooper.idleMainLooper();
        AdManager.getInstance().loadOrShowInterstitial(controller.get(), ignored);
        assertTrue(AppOpenManager.isInterstitialShowing);
        d.e.b.b.a.t.a_2 fetched = manager.appOpenAd;
        controller.pause().stop().restart();
        ShadowLooper.idleMainLooper();
        // The same held object after another background and foreground cycle means no app-open ad
        // was shown while the interstitial showed.
        assertSame(fetched, manager.appOpenAd);
        // Cleared again so later tests build their own AdManager.
        AdManager.instance = null;
    }
}
