// Stand-in for Material's BottomSheetDialog under its short name: a Dialog at the bottom of the screen.
package d.e.b.c.h;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

public class d_2 extends Dialog {

    public d_2(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
