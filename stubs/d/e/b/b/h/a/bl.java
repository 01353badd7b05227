// Stands in for the Play Services ads request parcel factory (the request goes to the loader as is).
package d.e.b.b.h.a;

import android.content.Context;

public class bl {
    public static final bl a = new bl();

    public io a(Context context, io request) {
        return request;
    }
}
