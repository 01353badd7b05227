// Stand-in for Play Services' Tasks.call: runs the work at once and gives its completed task.
package d.e.b.b.h.a;

import d.e.b.b.l.g_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class dr2 {
    public static <T> g_2<T> c(Executor executor, Callable<T> work) {
        try {
            work.call();
            return new g_2<>(true);
        } catch (Exception e) {
            return new g_2<>(false);
        }
    }
}
