// Stands in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process, an AAR): the app
// process's lifecycle (p, current state in b_4), STARTED while at least one of the app's activities
// is started, CREATED otherwise. Lifecycle itself is the served lifecycle-common.
package b.q;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class q implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static q s;

    public final Registry p = new Registry();
    private int startedActivities;

    /** Made by the application class when the process starts; follows that application's activities. */
    public static void a(Application application) {
        s = new q();
        s.p.b_4 = Lifecycle.State.CREATED;
        application.registerActivityLifecycleCallbacks(s);
    }

    @Override
    public Lifecycle getLifecycle() {
        return p;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedActivities == 1) p.dispatch(this, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) p.dispatch(this, Lifecycle.Event.ON_STOP);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}

    /** The lifecycle's state and its observers (LifecycleEventObserver ones). */
    public static class Registry extends Lifecycle {
        public Lifecycle.State b_4 = Lifecycle.State.INITIALIZED;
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
            return b_4;
        }

        void dispatch(LifecycleOwner owner, Lifecycle.Event event) {
            b_4 = event.getTargetState();
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                ((LifecycleEventObserver) observer).onStateChanged(owner, event);
            }
        }
    }
}
