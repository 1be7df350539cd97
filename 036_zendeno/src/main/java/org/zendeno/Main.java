/*
 * Plugin entry point that loads the config and registers the event listener and the command
 * executor. It also builds the leaver item from config, identifies matching items and sends
 * colour-coded messages. Its static helpers read the static config field and do not work until
 * onEnable has set it.
 */
package org.zendeno;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main plugin;
    /**
     * Set once in onEnable and read by every static helper here and by Listeners.
     */
    public static FileConfiguration config;

    @Override
    public void onEnable() {
        plugin = this;
        // Writes the bundled config only if none exists, so getConfig then reads the server's
        // file.
        saveDefaultConfig();
        config = getConfig();

        Bukkit.getPluginManager().registerEvents(new Listeners(), this);
        getCommand("zendeno").setExecutor(new Commands());

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }

    public static ItemStack getLeaver() {
        // The material name is upper-cased before matching, and the data value is parsed as a
        // short. A missing or invalid value makes this throw.
        ItemStack item = new ItemStack(Material.matchMaterial(config.getString("setting.leaver.material").toUpperCase()),
                1, Short.parseShort(config.getString("setting.leaver.data")));
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(config.getString("setting.leaver.name").replace("&", "§"));
        List<String> lore = new ArrayList<>();
        for (String s : config.getStringList("setting.leaver.lore")) {
            lore.add(s.replace("&", "§"));
        }
        // Lore is set only when config lists some, so a leaver without lore has no lore in its
        // meta.
        if (!lore.isEmpty()) {
            meta.setLore(lore);
        }
        item.setItemMeta(meta);
        return item;
    }

    public static boolean isLeaver(ItemStack item) {
        if (!item.hasItemMeta()) return false;
        // An item counts as a leaver only if its whole meta equals a freshly built leaver's meta.
        // Changes to the config name, lore or data therefore stop older items from matching.
        return item.getItemMeta().hasDisplayName() && item.getItemMeta().equals(getLeaver().getItemMeta());
    }

    public static void sendMessage(CommandSender sender, String message) {
        if (config.getBoolean("message.enable")) {
            // Colour codes are converted first, and %leaver% is then replaced with the leaver's
            // already-coloured display name. Nothing is sent when messages are disabled.
            sender.sendMessage(message.replace("&", "§").replace("%leaver%", getLeaver().getItemMeta().getDisplayName()));
        }
    }
}
