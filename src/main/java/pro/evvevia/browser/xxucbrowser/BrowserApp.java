package pro.evvevia.browser.xxucbrowser;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import d.e.b.b.e.l.p;

import pro.evvevia.browser.xxucbrowser.ads.AppOpenManager;

/**
 * Sets the context that the app's code reads (p.a) and starts app-open ads. The AppOpenManager
 * hears of activities before the process lifecycle, so it knows the activity that brings the app
 * to the foreground.
 */
public class BrowserApp extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        p.a = this;
        appOpenManager = new AppOpenManager(this);
        ProcessLifecycleOwner.init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
