// Stand-in for AppCompat's AlertDialog and its builder a_2 under their short names, on android.app.AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class h_2 extends AlertDialog {

    public h_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Sets the positive button from a string resource. */
        public a_2 b(int textRes, DialogInterface.OnClickListener listener) {
            a.g = a.a.getText(textRes);
            a.h = listener;
            return this;
        }

        /** Creates the dialog from the parameters. */
        public h_2 a() {
            h_2 dialog = new h_2(a.a);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            dialog.setCancelable(a.m);
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public h_2 c() {
            h_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
