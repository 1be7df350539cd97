// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.metadata;

import java.lang.ref.WeakReference;
import org.bukkit.plugin.Plugin;

public abstract class MetadataValueAdapter implements MetadataValue {
    protected final WeakReference<Plugin> owningPlugin;

    protected MetadataValueAdapter(Plugin owningPlugin) {
        this.owningPlugin = new WeakReference<>(owningPlugin);
    }

    @Override
    public Plugin getOwningPlugin() {
        return owningPlugin.get();
    }

    @Override
    public int asInt() {
        return (int) asDouble();
    }

    @Override
    public float asFloat() {
        return (float) asDouble();
    }

    @Override
    public double asDouble() {
        Object value = value();
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ex) {
                return 0;
            }
        }
        return value instanceof Boolean && (Boolean) value ? 1 : 0;
    }

    @Override
    public long asLong() {
        return (long) asDouble();
    }

    @Override
    public short asShort() {
        return (short) asDouble();
    }

    @Override
    public byte asByte() {
        return (byte) asDouble();
    }

    @Override
    public boolean asBoolean() {
        Object value = value();
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }

    @Override
    public String asString() {
        Object value = value();
        return value == null ? "" : value.toString();
    }
}
