// Stand-in for Play Services' Task (not served as a jar): a task that is complete when made, as
// the Firebase stand-in does its work at once. Continuations run at once; a completion listener
// is called on the main looper.
package d.e.b.b.l;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class g_2<T> {
    private final boolean successful;

    public g_2(boolean successful) {
        this.successful = successful;
    }

    /** isSuccessful */
    public boolean l() {
        return successful;
    }

    /** continueWithTask */
    public <R> g_2<R> f(Executor executor, Continuation<R> continuation) {
        return continuation.a(this);
    }

    /** onSuccessTask: a failure is passed on. */
    public <R> g_2<R> m(Continuation<R> continuation) {
        return successful ? continuation.a(this) : new g_2<>(false);
    }

    /** onSuccessTask(executor, continuation) */
    public <R> g_2<R> n(Executor executor, Continuation<R> continuation) {
        return m(continuation);
    }

    /** addOnCompleteListener(activity, listener) */
    public g_2<T> b(Activity activity, c_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    /** The next step after a task: gives the next task. */
    public interface Continuation<R> {
        g_2<R> a(g_2<?> task);
    }
}
