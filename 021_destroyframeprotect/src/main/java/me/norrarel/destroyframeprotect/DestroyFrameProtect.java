/*
 * Starts the plugin by registering the item frame and painting protection listener with the
 * server, then printing a banner to the console.
 */
package me.norrarel.destroyframeprotect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class DestroyFrameProtect
        extends JavaPlugin {

    @SuppressWarnings("null")
    public void onEnable() {
        // Registration binds the listener to this plugin instance, so Bukkit stops calling its
        // handlers when the plugin is disabled.
        getServer().getPluginManager().registerEvents(new DestroyFrameProtectListener(), this);
        // The prefix uses the name of the plugin that loaded this class, so it follows the name
        // set in the plugin's descriptor.
        String pluginname = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage(
                ChatColor.RESET + "[" + pluginname + "] " + ChatColor.RESET + "Resource leaked on " + ChatColor.WHITE + "HightLeak Forum " +
                        ChatColor.RESET + "| Thanks for using us!");
        // The same banner is built and sent a second time, so it shows twice in the console.
        String pluginname2 = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage(
                ChatColor.RESET + "[" + pluginname2 + "] " + ChatColor.RESET + "Resource leaked on " + ChatColor.WHITE + "HightLeak Forum " +
                        ChatColor.RESET + "| Thanks for using us!");
    }
}
