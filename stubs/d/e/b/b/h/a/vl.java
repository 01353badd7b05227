// Stands in for the Play Services ads task that makes a native ad loader for an ad unit.
package d.e.b.b.h.a;

import android.content.Context;

public class vl {
    private final String adUnitId;

    public vl(xl clientApi, Context context, String adUnitId, wz adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public qm d(Context context, boolean remote) {
        return new qm(adUnitId);
    }
}
