// Stands in for the Play Services ads wrapper that hands load errors to an AdListener.
package d.e.b.b.h.a;

import d.e.b.b.a.b_2;

public class uk {
    public final b_2 a;

    public uk(b_2 adListener) {
        a = adListener;
    }
}
