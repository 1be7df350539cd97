/*
 * Runs as the plugin's entry point: on enable it stores a static instance, loads config.yml
 * through Config into its own field and registers the void listener. getConfig is overridden to
 * return that field, and reloadConfig replaces it. sendMessage colors text and splits it on ';',
 * sending each part to a title, the action bar or chat.
 */
package ru.talvevio.nkvoid;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.talvevio.nkvoid.events.VoidListener;
import ru.talvevio.nkvoid.utils.ActionBar;
import ru.talvevio.nkvoid.utils.Config;
import ru.talvevio.nkvoid.utils.Logger;
import ru.talvevio.nkvoid.utils.Title;

public class Main extends JavaPlugin {

    private static Main instance;
    private FileConfiguration config;

    public FileConfiguration getConfig() {
        return this.config;
    }

    @Override
    public void onEnable() {
        // Set first because Utils and Logger read the plugin through getInstance.
        instance = this;

        // Must run before anything touches Utils, whose static field copies getConfig() once when
        // that class first loads; a later reload leaves that copy unchanged.
        reloadConfig();

        getServer().getPluginManager().registerEvents(new VoidListener(), this);

        // The first Logger call goes through Utils.color, which loads Utils and captures the
        // config loaded just above.
        Logger.empty("&8╔");
        Logger.empty("&8║ &fПлагин: &enkVoid &8| &fВерсия: &d" + getDescription().getVersion());
        Logger.empty("&8║ &fРазработчик плагина &eNorvel &8- &dnorvel.example");
        Logger.empty("&8║ &fTelegram &8- &d@norvel");
        Logger.empty("&8╚");

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    @Override
    public void onDisable() {
    }

    @Override
    public void reloadConfig() {
        this.config = Config.getFile("config.yml");
    }

    public static Main getInstance() {
        return instance;
    }

    public void sendMessage(Player player, String text) {
        // Colors are translated before splitting, so '&' codes work in every part.
        text = ChatColor.translateAlternateColorCodes('&', text);
        for (String str : text.split(";")) {
            if (str.startsWith("title:")) {
                // The text after the marker is used, e.g. "title:&aHi" shows the colored "Hi" as a
                // title.
                Title.sendTitle(player, str.split("title:")[1]);
            } else if (str.startsWith("actionbar:")) {
                ActionBar.sendActionBar(player, str.split("actionbar:")[1]);
            } else {
                player.sendMessage(str);
            }
        }
    }

}
