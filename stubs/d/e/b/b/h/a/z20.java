// Stands in for the Play Services ads wrapper that hands a loaded native ad to its listener.
package d.e.b.b.h.a;

import d.e.b.b.a.z.b_2;

public class z20 {
    public final b_2.c_2 a;

    public z20(b_2.c_2 listener) {
        a = listener;
    }
}
