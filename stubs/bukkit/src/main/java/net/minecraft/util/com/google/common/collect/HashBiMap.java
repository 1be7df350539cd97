// Stand-in for the Guava copy the 1.7 server bundles under this name (the real server cannot be had here).
package net.minecraft.util.com.google.common.collect;

import java.util.HashMap;

public final class HashBiMap<K, V> extends HashMap<K, V> implements BiMap<K, V> {
    private HashBiMap() {
    }

    public static <K, V> HashBiMap<K, V> create() {
        return new HashBiMap<>();
    }

    /** A value stands under one key only. */
    @Override
    public V put(K key, V value) {
        if (containsValue(value) && !value.equals(get(key))) {
            throw new IllegalArgumentException("value already present: " + value);
        }
        return super.put(key, value);
    }
}
