/*
 * Static holder for the plugin instance. setInstance must run before Config, Logger or
 * Utils.execute call getInstance.
 */
package ru.alvonor.wcustomitems.tools;

import org.bukkit.plugin.java.JavaPlugin;

public class Tools {
    private static JavaPlugin plugin;

    public static void setInstance(JavaPlugin instance) {
        plugin = instance;
    }

    public static JavaPlugin getInstance() {
        return plugin;
    }
}
