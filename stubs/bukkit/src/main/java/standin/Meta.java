// Part of the stand-in server (the real host cannot be had here).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;

/** Metadata kept on entities, blocks and worlds: one value per plug-in under each key. */
class Meta implements Metadatable {
    private final Map<String, Map<Plugin, MetadataValue>> values = new LinkedHashMap<>();

    @Override
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        values.computeIfAbsent(metadataKey, k -> new LinkedHashMap<>()).put(newMetadataValue.getOwningPlugin(), newMetadataValue);
    }

    @Override
    public List<MetadataValue> getMetadata(String metadataKey) {
        return new ArrayList<>(values.getOrDefault(metadataKey, Map.of()).values());
    }

    @Override
    public boolean hasMetadata(String metadataKey) {
        return !values.getOrDefault(metadataKey, Map.of()).isEmpty();
    }

    @Override
    public void removeMetadata(String metadataKey, Plugin owningPlugin) {
        Map<Plugin, MetadataValue> map = values.get(metadataKey);
        if (map != null) {
            map.remove(owningPlugin);
        }
    }
}
