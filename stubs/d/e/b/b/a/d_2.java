// Stands in for the Play Services ads AdLoader: holds the request factory, the context and the loader.
package d.e.b.b.a;

import android.content.Context;

import d.e.b.b.h.a.bl;
import d.e.b.b.h.a.qm;

public class d_2 {
    public final bl a;
    public final Context b;
    public final qm c;

    public d_2(Context context, qm loader, bl requestFactory) {
        a = requestFactory;
        b = context;
        c = loader;
    }
}
