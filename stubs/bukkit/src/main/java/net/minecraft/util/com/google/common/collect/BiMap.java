// Stand-in for the Guava copy the 1.7 server bundles under this name (the real server cannot be had here).
package net.minecraft.util.com.google.common.collect;

import java.util.Map;

public interface BiMap<K, V> extends Map<K, V> {
}
