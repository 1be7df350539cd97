// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.plugin;

public interface PluginLoader {
    void enablePlugin(Plugin plugin);

    void disablePlugin(Plugin plugin);
}
