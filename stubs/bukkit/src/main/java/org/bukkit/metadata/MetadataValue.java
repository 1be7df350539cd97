// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Object value();

    int asInt();

    float asFloat();

    double asDouble();

    long asLong();

    short asShort();

    byte asByte();

    boolean asBoolean();

    String asString();

    Plugin getOwningPlugin();

    void invalidate();
}
