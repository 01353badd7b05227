// Stand-in for remote config's ConfigFetchHandler. There is no server: a fetch gets the values
// given to serve (none at first) and fails after serve(null). Served values stay until the next
// serve call.
package d.e.d.w.m;

import android.os.Bundle;

import d.e.b.b.l.g_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class l_2 {
    /** The default minimum fetch interval: 12 hours. */
    public static final long i = 43200L;
    private static Map<String, String> served = new HashMap<>();
    /** The executor: work runs at once here. */
    public final Executor c = Runnable::run;
    /** The fetched values. */
    public final Cache e = new Cache();
    /** The fetch settings. */
    public final Metadata g = new Metadata();

    /** Test hook: the values that later fetches get; null makes them fail. */
    public static void serve(Map<String, String> values) {
        served = values;
    }

    g_2<Void> fetch() {
        if (served == null) {
            return new g_2<>(false);
        }
        e.a = new HashMap<>(served);
        return new g_2<>(true);
    }

    public static class Cache {
        public Map<String, String> a = new HashMap<>();

        /** get: the fetched values are at hand. */
        public g_2<Map<String, String>> b() {
            return new g_2<>(true);
        }
    }

    public static class Metadata {
        public final Bundle a = new Bundle();
    }
}
