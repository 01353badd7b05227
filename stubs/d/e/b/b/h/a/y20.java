// Stands in for the Play Services ads native ad: a plain test ad whose texts say so; no icon, price,
// store or rating.
package d.e.b.b.h.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import d.e.b.b.a.z.b_2;

public class y20 extends b_2 {
    public final Texts a = new Texts();
    public Image c;

    @Override
    public Double a() {
        return null;
    }

    /** The ad's text assets, read as from the SDK's remote service. */
    public static class Texts {
        public String b() throws RemoteException {
            return "Test ad";
        }

        public String e() throws RemoteException {
            return "This is a test ad; no ad server is used.";
        }

        public String j() throws RemoteException {
            return "Test ad action";
        }

        public String l() throws RemoteException {
            return null;
        }

        public String k() throws RemoteException {
            return null;
        }

        public String h() throws RemoteException {
            return "Test advertiser";
        }
    }

    /** An image asset. */
    public static class Image {
        public Drawable b;
    }
}
