/*
 * Starts the splash screen with a remote config served through l_2.serve and checks three paths:
 * the interstitial splash ad, the app-open ad and a failed fetch. Each path must start
 * HomeActivity first and leave the splash finishing. The full-config test also reads back the ad
 * values stored in ADS_PREFS and the sections text cached in the default preferences.
 */
package pro.evvevia.browser.xxucbrowser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import d.e.d.w.m.l_2;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.layout.SectionLoader;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the splash with the remote config serving these values (null: the fetch fails). */
    private static SplashActivity launchOpensHome(Map<String, String> served) {
        // Must run before the activity is built, so the values are in place for setup. A null map
        // stands for a failed fetch.
        l_2.serve(served);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the next started activity is checked, so Home must be the first activity the splash
        // starts.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void launchStoresTheAdSettingsCachesTheSectionsAndOpensHomeAfterTheSplashAd() {
        Map<String, String> config = new HashMap<>();
        config.put("interstitial_enable_splash", "true");
        config.put("banner_id", "banner-1");
        config.put("interstitial_id", "inter-1");
        config.put("native_id", "native-1");
        config.put("app_open", "open-1");
        config.put("interstitial_enable_back_press", "true");
        config.put("native_list_enable", "true");
        config.put("native_list_gap", "0");
        config.put("interstitial_common_click_gap", "3");
        SplashActivity activity = launchOpensHome(config);

        // Some remote names are stored under other keys: banner_id as adm_bannerid,
        // interstitial_id as adm_interstitial and native_id as adm_native.
        SharedPreferences ads = activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
        assertEquals("banner-1", ads.getString("adm_bannerid", null));
        assertEquals("inter-1", ads.getString("adm_interstitial", null));
        assertEquals("native-1", ads.getString("adm_native", null));
        assertEquals("open-1", ads.getString("app_open", null));
        assertTrue(ads.getBoolean("interstitial_enable_back_press", false));
        assertTrue(ads.getBoolean("native_list_enable", false));
        // The gap served as "0" is expected back as 1, while the click gap "3" stays 3. Both are
        // stored as longs, and -1 marks a missing key.
        assertEquals(1, ads.getLong("native_list_gap", -1));
        assertEquals(3, ads.getLong("interstitial_common_click_gap", -1));
        // The cached "response" must equal the sections asset text exactly, as SectionLoader reads
        // it.
        assertEquals(SectionLoader.readSectionsAsset(activity),
                PreferenceManager.getDefaultSharedPreferences(activity).getString("response", null));
    }

    @Test
    public void appOpenSplashAdAlsoEndsAtHome() {
        Map<String, String> config = new HashMap<>();
        // Only the app-open flag and id are served; every other key is absent.
        config.put("app_open_enable_splash", "true");
        config.put("app_open", "open-1");
        launchOpensHome(config);
    }

    @Test
    public void failedFetchGoesStraightHome() {
        SplashActivity activity = launchOpensHome(null);
        // With nothing fetched, nothing is stored, which the absent banner key shows.
        assertFalse(activity.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE).contains("adm_bannerid"));
    }
}
