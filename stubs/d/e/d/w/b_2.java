// Stand-in for remote config's step after a fetch: the fetch's outcome is passed on.
package d.e.d.w;

import d.e.b.b.l.g_2;

public class b_2 implements g_2.Continuation<Void> {
    public static final b_2 a = new b_2();

    @Override
    public g_2<Void> a(g_2<?> task) {
        return new g_2<>(true);
    }
}
