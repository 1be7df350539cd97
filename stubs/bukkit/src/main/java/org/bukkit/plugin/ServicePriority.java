// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
