/*
 * Round-trips values through a Parcel with b_2. One instance writes, the parcel is rewound, and a
 * second instance over the same parcel reads the values back.
 */
package b.z;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelTest {

    @Test
    public void fieldsComeBackByTagAndAMissingTagReadsAsAbsent() {
        Parcel parcel = Parcel.obtain();
        b_2 out = new b_2(parcel);
        out.p(9);
        out.t(99);
        out.p(10);
        out.v("ten");
        out.p(12);
        out.q(true);
        out.a();

        // Rewinding is required because after writing, the data position sits past every written
        // value.
        parcel.setDataPosition(0);
        b_2 in = new b_2(parcel);
        // i is expected to answer true for 9, 10 and 12, the numbers passed to p, and false for 11
        // and 13.
        assertTrue(in.i(9));
        assertEquals(99, in.j());
        assertTrue(in.i(10));
        assertEquals("ten", in.n());
        assertFalse(in.i(11));
        assertTrue(in.i(12));
        assertTrue(in.f());
        assertFalse(in.i(13));
        parcel.recycle();
    }
}
