// Stands in for androidx.collection's LongSparseArray, on android.util.LongSparseArray.
package b.f;

public class e_2<E> extends android.util.LongSparseArray<E> {
    /** The value for key, or fallback when there is none. */
    public E f(long key, E fallback) {
        return get(key, fallback);
    }
}
