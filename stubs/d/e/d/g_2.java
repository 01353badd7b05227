// Stand-in for FirebaseApp (not served as a jar): the default app, whose only component is
// remote config. No server here.
package d.e.d;

import d.e.d.w.l_2;

public class g_2 {
    private static final g_2 APP = new g_2();
    /** The component runtime. */
    public final Components d_4 = new Components();

    /** getInstance */
    public static g_2 b() {
        return APP;
    }

    /** checkNotDeleted: the app is never deleted here. */
    public void a() {
    }

    public static class Components {
        private final l_2 remoteConfig = new l_2();

        /** get(component class) */
        public <T> T a(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}
