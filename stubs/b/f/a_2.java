// Stands in for androidx.collection's ArrayMap; hands on to android.util.ArrayMap (final, so held).
package b.f;

import android.util.ArrayMap;

import java.util.AbstractMap;
import java.util.Set;

public class a_2<K, V> extends AbstractMap<K, V> {
    private final ArrayMap<K, V> map = new ArrayMap<>();

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }
}
