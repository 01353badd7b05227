/*
 * Holds one parsed composition: layers in a list and in maps keyed by name and by id, bounds, the
 * k, l and m values, and a set of warnings. Its methods look up entries, record warnings, derive a
 * duration and list the layers.
 */
package d.a.a;

import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.airbnb.lottie.model.layer.Layer;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g_2 {
    public final v a = new v();
    public final HashSet<String> b = new HashSet<>();
    public Map<String, List<Layer>> c;
    public Map<String, n> d_4;
    public Map<String, d.a.a.b0.b_2> e;
    public List<d.a.a.b0.g_2> f;
    public SparseArray<d.a.a.b0.c_2> g;
    public LongSparseArray<Layer> h;
    public List<Layer> i;
    public Rect j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public int o = 0;

    /**
     * Case-insensitive linear search of f by each entry's a. An entry ending in a carriage return
     * also matches without it, so Foo\r matches foo. Returns null if nothing matches.
     */
    public d.a.a.b0.g_2 d(String name) {
        int count = this.f.size();
        for (int index = 0; index < count; index++) {
            d.a.a.b0.g_2 item = this.f.get(index);
            if (item.a.equalsIgnoreCase(name)) {
                return item;
            }
            // names may end with a stray carriage return
            if (item.a.endsWith("\r") && item.a.substring(0, item.a.length() - 1).equalsIgnoreCase(name)) {
                return item;
            }
        }
        return null;
    }

    public Layer e(long id) {
        return this.h.get(id, null);
    }

    /**
     * Passes the text to d.a.a.e0.c_2.b and stores it in set b, so a repeated warning is kept only
     * once.
     */
    public void a(String warning) {
        d.a.a.e0.c_2.b(warning);
        this.b.add(warning);
    }

    /**
     * Divides the span l minus k by m, multiplies by 1000 and truncates to a whole number. For
     * example, k 0, l 90 and m 30 give 90 / 30 * 1000 = 3000.
     */
    public float b() {
        return (long) ((c() / this.m) * 1000.0f);
    }

    public float c() {
        return this.l - this.k;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : this.i) {
            sb.append(layer.a("\t"));
        }
        return sb.toString();
    }
}
