// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue extends MetadataValueAdapter {
    private final Object internalValue;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        super(owningPlugin);
        this.internalValue = value;
    }

    @Override
    public Object value() {
        return internalValue;
    }

    @Override
    public void invalidate() {
    }
}
