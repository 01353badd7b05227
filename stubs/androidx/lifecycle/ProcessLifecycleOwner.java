// Stands in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process, an AAR): the app
// process's lifecycle, STARTED while at least one of the app's activities is started, CREATED
// otherwise. Lifecycle itself is the served lifecycle-common.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner sInstance;

    private final Registry mRegistry = new Registry();
    private int startedActivities;

    /** Made by the application class when the process starts; follows that application's activities. */
    public static void init(Application application) {
        sInstance = new ProcessLifecycleOwner();
        sInstance.mRegistry.state = Lifecycle.State.CREATED;
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    public static ProcessLifecycleOwner get() {
        return sInstance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedActivities == 1) mRegistry.dispatch(this, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) mRegistry.dispatch(this, Lifecycle.Event.ON_STOP);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}

    /** The lifecycle's state and its observers (LifecycleEventObserver ones). */
    public static class Registry extends Lifecycle {
        Lifecycle.State state = Lifecycle.State.INITIALIZED;
        private final List<LifecycleObserver> observers = new ArrayList<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }

        void dispatch(LifecycleOwner owner, Lifecycle.Event event) {
            state = event.getTargetState();
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                ((LifecycleEventObserver) observer).onStateChanged(owner, event);
            }
        }
    }
}
