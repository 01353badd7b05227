// Stands in for androidx.versionedparcelable's VersionedParcel: the base that b.z.b_2 fills in.
package b.z;

import android.os.Parcelable;
import android.util.ArrayMap;

import java.lang.reflect.Method;

public abstract class a_2 {
    public final ArrayMap<String, Method> a;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a_2(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
               ArrayMap<String, Class> parcelizerClasses) {
        this.a = readMethods;
        this.b = writeMethods;
        this.c = parcelizerClasses;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** A parcel for a nested object, from the current position. */
    public abstract a_2 b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    /** Moves to the field with this tag; false when it is absent. */
    public abstract boolean i(int tag);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    /** Starts the field with this tag. */
    public abstract void p(int tag);

    public abstract void q(boolean value);

    public abstract void r(byte[] value);

    public abstract void s(CharSequence value);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String value);
}
