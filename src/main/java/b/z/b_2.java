/*
 * Writes values into an Android Parcel and reads them back, with fields grouped into tagged
 * blocks. On the write side, p opens a block by writing a zero length placeholder and the tag, and
 * records where the block began in d_4. a then backpatches that length once the block's data is
 * written; p calls a first, so the previous block is closed before the next opens. On the read
 * side, i jumps from header to header using those lengths until it reaches the wanted tag. The
 * remaining methods wrap single Parcel reads and writes, so both sides must call them in the same
 * order.
 */
package b.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class b_2 extends a_2 {
    public final Parcel e;

    public final String h;
    public final int f;
    public final int g;

    // Used for writing.
    public final SparseIntArray d_4 = new SparseIntArray();
    /**
     * Tag of the block p opened last; -1 means none is open, and a then does nothing.
     */
    public int i = -1;

    // Used for reading.
    public int j = 0;
    /**
     * Tag from the header i read last, -1 before any; i compares it with the wanted tag before
     * reading further.
     */
    public int k = -1;


    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(Parcel parcel, int startPos, int endPos, String prefix,
               ArrayMap<String, Method> readMethods,
               ArrayMap<String, Method> writeMethods,
               ArrayMap<String, Class> registrantClasses) {
        super(readMethods, writeMethods, registrantClasses);
        this.e = parcel;
        this.f = startPos;
        this.g = endPos;
        this.j = startPos;
        this.h = prefix;
    }

    /**
     * The child starts at the parcel's current position. It ends at g if no block has been walked
     * yet, and otherwise at j, the start of the next block. Its prefix gains two spaces, and it
     * passes on the inherited a, b and c.
     */
    @Override
    public a_2 b() {
        return new b_2(
                e,
            e.dataPosition(),
            this.j == f ? g : j,
            this.h + "  ",
            a, b, c);
    }

    @Override
    public void u(Parcelable value) {
        e.writeParcelable(value, 0);
    }

    @Override
    public <T extends Parcelable> T l() {
        return e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public void t(int value) {
        e.writeInt(value);
    }

    @Override
    public int j() {
        return e.readInt();
    }

    @Override
    public void v(String value) {
        e.writeString(value);
    }

    @Override
    public String n() {
        return e.readString();
    }

    @Override
    public void s(CharSequence value) {
        TextUtils.writeToParcel(value, e, 0);
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public void q(boolean value) {
        e.writeInt(value ? 1 : 0);
    }

    @Override
    public boolean f() {
        return e.readInt() != 0;
    }

    /**
     * A length of -1, which r writes for null, gives null instead of an array.
     */
    @Override
    public byte[] g() {
        int length = e.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        e.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void r(byte[] value) {
        if (value != null) {
            e.writeInt(value.length);
            e.writeByteArray(value);
        } else {
            e.writeInt(-1);
        }
    }

    // Walks the length-prefixed blocks until the block with the given tag is reached.
    @Override
    public boolean i(int tag) {
        // Tags are expected in ascending order, so a header tag past the wanted one ends the
        // search. Each stored length includes the 8 header bytes, so j += length lands on the next
        // header; e.g. asking for 3 after blocks tagged 1 and 3 reads two headers and returns
        // true.
        while (true) {
            if (j >= g) {
                return k == tag;
            } else if (k == tag) {
                return true;
            } else if (k > tag) {
                return false;
            }

            e.setDataPosition(j);
            int length = e.readInt();
            k = e.readInt();
            j += length;
        }
    }

    @Override
    public void p(int tag) {
        a();
        i = tag;
        d_4.put(tag, e.dataPosition());
        e.writeInt(0);
        e.writeInt(tag);
    }

    /**
     * The length is measured from the placeholder, so a block holding one int records 12: 4 bytes
     * of length, 4 of tag and 4 of data.
     */
    @Override
    public void a() {
        if (i >= 0) {
            int pos = d_4.get(i);
            int current = e.dataPosition();
            e.setDataPosition(pos);
            e.writeInt(current - pos);
            e.setDataPosition(current);
        }
    }
}
