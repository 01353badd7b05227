// Stands in for the Play Services ads video options parcel.
package d.e.b.b.h.a;

import d.e.b.b.a.r;

public class cp {
    public cp(r videoOptions) {
    }
}
