// Stands in for the Play Services ads client holder (f.b is the client API).
package d.e.b.b.h.a;

public class zl {
    public static final zl f = new zl();
    public final xl b = new xl();
}
