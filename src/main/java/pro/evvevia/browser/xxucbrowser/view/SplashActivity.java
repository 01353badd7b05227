/*
 * Launch screen: makes sure a sections response is cached in default SharedPreferences, clears the
 * AdManager singleton field, builds AdPrefs, then starts a Firebase config fetch with no minimum
 * fetch interval. The fetch result goes to SplashConfigListener, which holds this activity.
 * openHome moves on to HomeActivity and closes the splash.
 */
package pro.evvevia.browser.xxucbrowser.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import ads.manager.AdManager;
import ads.manager.AdPrefs;
import app.ui.listeners.SplashConfigListener;
import app.home.layout.SectionLoader;

import d.e.b.b.e.l.p;
import d.e.b.b.h.a.dr2;
import d.e.d.g_2;
import d.e.d.w.j_2;
import d.e.d.w.l_2;
import d.e.d.w.m.d_2;

import pro.evvevia.browser.xxucbrowser.R;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    public static final String logTag = SplashActivity.class.getSimpleName();
    public AdPrefs preferenceHelper;

    // Firebase
    public j_2 remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (getIntent().getExtras() != null && getIntent().getExtras().get("url") != null) {
            getIntent().getExtras().get("url").toString();
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(p.a);
        // Only when no "response" key exists is the bundled asset read and stored; later launches
        // keep the stored string, so a changed asset is not picked up while the key remains.
        String response = preferences.getString("response", null);
        if (response == null) {

            response = SectionLoader.readSectionsAsset(this);

            // copy response to preference for later use
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(p.a).edit();
            editor.putString("response", response);
            editor.apply();
        }
        // Clears the static AdManager.instance before this launch's ad setup.
        AdManager.instance = null;
        preferenceHelper = new AdPrefs(this);

        // Firebase
        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        remoteConfig = firebaseApp.d_4.a(l_2.class).c();

        // no minimum fetch interval
        d.e.d.w.k_2.b_2 settingsBuilder = new d.e.d.w.k_2.b_2();
        // Zero seconds; the settings take effect through the call two lines down.
        settingsBuilder.a = 0L;
        d.e.d.w.k_2 configSettings = new d.e.d.w.k_2(settingsBuilder, null);
        dr2.c(remoteConfig.b, new d.e.d.w.a_2(remoteConfig, configSettings));

          /*
            Fetch values from server. If values are fetched successfully then task will result in successful state
             */
        d.e.d.w.m.l_2 fetchHandler = remoteConfig.f;
        // Reads the stored minimum interval in seconds, falling back to a static default, and
        // passes it to the fetch step.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", d.e.d.w.m.l_2.i);
        fetchHandler.e.b().f(fetchHandler.c, new d_2(fetchHandler, minimumFetchInterval))
                .m(d.e.d.w.b_2.a)
                .n(remoteConfig.b, new d.e.d.w.c_2(remoteConfig))
                .b(this, new SplashConfigListener(this));

    }


    public static void openHome(SplashActivity activity) {
        // finish removes the splash from the back stack, so back from HomeActivity does not return
        // here.
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
