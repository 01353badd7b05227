// Stand-in for Glide's RequestManager: starts a request for a decode type.
package d.c.a;

public class g_2 {
    /** The options that decode as a GIF. */
    public static final d.c.a.o.e_2 v = new d.c.a.o.e_2();

    /** as(type) */
    public f_2 k(Class<?> type) {
        return new f_2();
    }
}
