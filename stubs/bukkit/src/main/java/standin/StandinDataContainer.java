// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/** Plug-in data of an item's meta: values of primitive types under namespaced keys. */
public class StandinDataContainer implements PersistentDataContainer {
    final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    @Override
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
        values.put(key, type.getPrimitiveType().cast(value));
    }

    @Override
    public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) {
        return type.getPrimitiveType().isInstance(values.get(key));
    }

    @Override
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
        return has(key, type) ? type.getComplexType().cast(values.get(key)) : null;
    }

    StandinDataContainer copy() {
        StandinDataContainer copy = new StandinDataContainer();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandinDataContainer && values.equals(((StandinDataContainer) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
