// Stand-in for FirebaseRemoteConfigSettings and its builder (b_2).
package d.e.d.w;

public class k_2 {
    /** The minimum fetch interval in seconds. */
    public final long a;

    public k_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public long a = d.e.d.w.m.l_2.i;
    }
}
