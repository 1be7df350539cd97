/*
 * Bootstraps the plugin. On enable it checks that the PluginCore plugin is loaded and enabled, and
 * either disables itself or builds its messages, config, cooldown and command handler through
 * startPlugin. reloadPlugin reuses the same startPlugin path, so a reload replaces those objects
 * with new ones. A static instance set in the constructor gives other classes access to the
 * running plugin.
 */
package me.norrarel.destroyauw;

import java.util.logging.Logger;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DestroyAUW extends JavaPlugin {

    /**
     * Set in the constructor, so getInstance returns the plugin as soon as the server creates it,
     * before onEnable runs.
     */
    private static DestroyAUW plugin;

    private PluginManager pmanager;
    public Messages messages;
    public Config config;

    public CooldownCommand cooldown;

    public DestroyAUW() {
        plugin = this;
    }

    @Override
    public void onEnable() {
        final long startTime = System.currentTimeMillis();
        this.pmanager = Bukkit.getPluginManager();
        Logger logger = this.getLogger();
        String requiredLibraryName = "PluginCore";

        Plugin requiredPlugin = this.pmanager.getPlugin(requiredLibraryName);
        // When the library is missing or disabled, startPlugin never runs, so messages, config and
        // cooldown stay null.
        if (requiredPlugin == null || !requiredPlugin.isEnabled()) {
            logger.severe("Не найдена необходимая библиотека «" + requiredLibraryName + "»! Плагин будет остановлен!");
            pmanager.disablePlugin(this);
        } else {
            this.startPlugin();
            // Replaces {TIME} with the milliseconds since startTime, for example 37 when startup
            // took 37 ms.
            logger.info(this.messages.getMessage("duration_time_enabled").replace("{TIME}", String.valueOf(System.currentTimeMillis() - startTime)));
        }

        final String pluginName = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + pluginName + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("\u00a7r[" + pluginName + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");

    }


    @Override
    public void onDisable() {

    }


    private void startPlugin() {

        // Makes sure the data folder exists before the message and config objects are built.
        if (!this.getDataFolder().exists()) {
            this.getDataFolder().mkdir();
        }

        messages = new Messages(this, "messages.yml");
        config = new Config(this);
        // Built after config because it reads config.cooldownCommand.
        cooldown = new CooldownCommand(this, config.cooldownCommand, "destroyrank.cooldowncmdbypass");

        this.getCommand("alluwant").setExecutor(new Commands(this));
    }

    public static DestroyAUW getInstance() {
        return plugin;
    }


    /**
     * Re-runs startPlugin, so every field it sets and the alluwant executor are replaced with new
     * instances before the reload message is sent.
     */
    public void reloadPlugin(CommandSender sender) {
        this.startPlugin();
        sender.sendMessage(this.messages.getMessage("commands.reload.reload").replace("{PLUGIN_NAME}", this.getName()));
    }

}
