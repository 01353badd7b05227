// Stand-in for remote config's fetch step: fetches from the (absent) server through the handler.
package d.e.d.w.m;

import d.e.b.b.l.g_2;

public class d_2 implements g_2.Continuation<Void> {
    private final l_2 handler;

    public d_2(l_2 handler, long minimumFetchInterval) {
        this.handler = handler;
    }

    @Override
    public g_2<Void> a(g_2<?> task) {
        return handler.fetch();
    }
}
