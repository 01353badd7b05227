/*
 * Holds at most one loaded app-open ad and shows it over the current activity when the process
 * comes to the foreground. The activity callbacks keep currentActivity pointed at the latest
 * started or resumed activity. On ON_START the manager fetches an ad when it holds none. Otherwise
 * it shows the held ad, provided neither static flag is set.
 */
package pro.evvevia.browser.xxucbrowser.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.manager.AppOpenCallback;

import d.e.b.b.a.e_2;
import d.e.b.b.a.l_2;

/**
 * Keeps one app-open ad, fetched with the id stored under "app_open" in ADS_PREFS, and shows it
 * when the app comes to the foreground (ON_START of the process lifecycle) while no interstitial
 * and no other app-open ad is showing. AppOpenCallback drops a shown ad and fetches the next.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Process-wide flags that other classes set; while either one is true, onStateChanged shows
     * nothing.
     */
    public static boolean isInterstitialShowing = false;
    public static boolean isShowingAd = false;

    public d.e.b.b.a.t.a_2 appOpenAd;
    private final Application application;
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        String adUnitId = application.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE).getString("app_open", "");
        // On success the callback's b stores the ad for the next ON_START. On failure a only logs,
        // and the next ON_START with no ad fetches again.
        d.e.b.b.a.t.a_2.a(application, adUnitId, new e_2(new e_2.a_2()), 1, new d.e.b.b.a.t.a_2.a_3() {
            @Override
            public void a(l_2 loadAdError) {
                Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.b);
            }

            @Override
            public void b(Object ad) {
                appOpenAd = (d.e.b.b.a.t.a_2) ad;
            }
        });
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_START) {
            return;
        }
        // With no ad held, nothing is shown on this start; the fetched ad waits for a later one.
        if (appOpenAd == null) {
            fetchAd();
        } else if (!isShowingAd && !isInterstitialShowing && currentActivity != null) {
            appOpenAd.b(new AppOpenCallback(this));
            appOpenAd.c(currentActivity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so a newer activity that
        // has already started is not lost.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
