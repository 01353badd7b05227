// Stands in for the Play Services ads AdView (banner).
package d.e.b.b.a;

import android.content.Context;

public class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
