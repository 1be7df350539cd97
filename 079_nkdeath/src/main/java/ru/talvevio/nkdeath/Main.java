/*
 * Entry point of a Bukkit plugin: on enable it stores itself in a static field, initialises the
 * config, registers the death listener and prints a banner to the console. Other classes reach it
 * through getInstance(), and sendMessage is the shared route for sending configured text to a
 * player as chat, title or action bar.
 */
package ru.talvevio.nkdeath;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.talvevio.nkdeath.events.PlayerListener;
import ru.talvevio.nkdeath.utils.ActionBar;
import ru.talvevio.nkdeath.utils.Config;
import ru.talvevio.nkdeath.utils.Logger;
import ru.talvevio.nkdeath.utils.Title;

public class Main extends JavaPlugin {
    /**
     * Null until onEnable runs, so getInstance() returns null for any caller that runs earlier.
     */
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;

        Config.init();

        getServer().getPluginManager().registerEvents(new PlayerListener(), this);

        Logger.empty("§8╔");
        Logger.empty("§8║ §fПлагин: §enkDeath §8| §fВерсия: §d" + getDescription().getVersion());
        Logger.empty("§8║ §fРазработчик плагина §ePluginDev §8- §dsocial.example/plugindev");
        Logger.empty("§8║ §fTelegram §8- §d@plugindev");
        Logger.empty("§8╚");

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    @Override
    public void onDisable() {}

    public void sendMessage(Player player, String msg) {
        // Colour codes are translated before splitting, so "&aHi;title:&cDead" sends the chat line
        // "§aHi" and the title "§cDead".
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        for (String m : msg.split(";")) {
            // Takes the text after the first "title:" in the segment, and any text after a later
            // "title:" is dropped.
            if (m.startsWith("title:")) Title.sendTitle(player, m.split("title:")[1]);
            else if (m.startsWith("actionbar:"))
                ActionBar.sendActionBar(player, m.split("actionbar:")[1]);
            else player.sendMessage(m);
        }
    }
}
