// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLoader;

public final class JavaPluginLoader implements PluginLoader {
    static final JavaPluginLoader INSTANCE = new JavaPluginLoader();

    @Override
    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }
}
