// Stand-in for the Bukkit configuration API (the real Bukkit API can't be had).
package org.bukkit.configuration.serialization;

import java.util.Map;

/** An object that a configuration stores as the map serialize() gives; its class builds it back from that map. */
public interface ConfigurationSerializable {

    Map<String, Object> serialize();
}
