// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import standin.StandinPluginManager;

/** Events keep one of these, as on the real host; the stand-in server holds the registered handlers itself. */
public class HandlerList {
    public static void unregisterAll() {
        ((StandinPluginManager) Bukkit.getPluginManager()).unregister(null, null);
    }

    public static void unregisterAll(Plugin plugin) {
        ((StandinPluginManager) Bukkit.getPluginManager()).unregister(plugin, null);
    }

    public static void unregisterAll(Listener listener) {
        ((StandinPluginManager) Bukkit.getPluginManager()).unregister(null, listener);
    }

    public void unregister(Listener listener) {
        unregisterAll(listener);
    }

    public void unregister(Plugin plugin) {
        unregisterAll(plugin);
    }
}
