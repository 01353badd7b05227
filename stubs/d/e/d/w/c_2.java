// Stand-in for remote config's activate step: the fetched values become the ones read.
package d.e.d.w;

import d.e.b.b.l.g_2;

public class c_2 implements g_2.Continuation<Boolean> {
    private final j_2 config;

    public c_2(j_2 config) {
        this.config = config;
    }

    @Override
    public g_2<Boolean> a(g_2<?> task) {
        config.activate();
        return new g_2<>(true);
    }
}
