// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public interface PluginIdentifiableCommand {
    Plugin getPlugin();
}
