// Stands in for androidx.collection's SparseArrayCompat, on android.util.SparseArray.
package b.f;

public class i_2<E> extends android.util.SparseArray<E> {
}
