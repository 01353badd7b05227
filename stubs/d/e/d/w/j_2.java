// Stand-in for FirebaseRemoteConfig: reads the activated values (none until a fetch activates
// what d.e.d.w.m.l_2.serve gave), so booleans read false, longs 0 and strings "".
package d.e.d.w;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class j_2 {
    /** The executor: work runs at once here. */
    public final Executor b = Runnable::run;
    /** The fetch handler. */
    public final d.e.d.w.m.l_2 f = new d.e.d.w.m.l_2();
    private Map<String, String> active = new HashMap<>();

    /** activate: the fetched values become the ones read. */
    void activate() {
        active = new HashMap<>(f.e.a);
    }

    /** getBoolean */
    public boolean a(String key) {
        return Boolean.parseBoolean(active.get(key));
    }

    /** getLong */
    public long b(String key) {
        try {
            return Long.parseLong(active.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** getString */
    public String c(String key) {
        return active.getOrDefault(key, "");
    }
}
