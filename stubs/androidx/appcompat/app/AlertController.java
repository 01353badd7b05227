// Stand-in for AppCompat's AlertController: only its parameter holder b_2, which the dialog builder b.b.c.h_2.a_2 reads.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean m = true;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
