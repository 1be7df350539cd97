/*
 * Static helpers shared by the commands: broadcasting to online players, rebuilding
 * BanBuilder.bans from the bans section of data.yml, purging expired temporary bans from both the
 * map and the file, and looking up per-group limits in config.yml by permission. banLoader has to
 * run before banFilter, because the filter's counts come from the map the loader fills.
 */
package me.anka.lb;

import java.util.HashMap;

import me.anka.lb.utils.BanBuilder;
import me.anka.lb.utils.BanType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Methods {
    public static HashMap<String, Long> bcooldowns = new HashMap<String, Long>();
    public static HashMap<String, Long> mcooldowns = new HashMap<String, Long>();

    public static void broadcaster(String message) {
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.sendMessage(message);
        }
    }

    /**
     * Removes each entry whose expire time has passed and whose forever flag is false, then saves.
     * Missing fields read as 0 and false, so an entry with neither is removed. Example: 10 bans
     * loaded with 3 expired logs 3 filtered and 7 loaded.
     */
    public static void  banFilter() {
        if (Main.getInstance().getData().getConfigurationSection("bans") != null) {
            int size = BanBuilder.bans.size();
        for (String players : Main.getInstance().getData().getConfigurationSection("bans").getKeys(false)) {
            long expire = Main.getInstance().getData().getLong("bans." + players + ".expire");
            boolean forever = Main.getInstance().getData().getBoolean("bans." + players + ".forever");
            if (expire < System.currentTimeMillis() && forever == false) {
                Main.getInstance().getData().set("bans." + players, null);
                BanBuilder.bans.remove(players);
            }
        }
        Main.saveData();
        int sizeafter = BanBuilder.bans.size();
        int filt = size - sizeafter;
        System.out.println("Отфильтровано " + filt + " банов!");
        System.out.println("Загружено " + sizeafter + " банов!");
        }
    }

    /**
     * Keys under bans are player names; each becomes a BAN-type BanBuilder in the map, replacing
     * any entry with the same name, and a missing banner or reason is read as null.
     */
    public static void banLoader() {
        if (Main.getInstance().getData().getConfigurationSection("bans") == null) {
            System.out.println("Банов не найдено");
        } else {
        for (String players : Main.getInstance().getData().getConfigurationSection("bans").getKeys(false)) {
            String banner = Main.getInstance().getData().getString("bans." + players + ".banner");
            String reason = Main.getInstance().getData().getString("bans." + players + ".reason");
            long date = Main.getInstance().getData().getLong("bans." + players + ".date");
            long expire = Main.getInstance().getData().getLong("bans." + players + ".expire");
            boolean forever = Main.getInstance().getData().getBoolean("bans." + players + ".forever");
            BanBuilder banBuilder = new BanBuilder(BanType.BAN, players,
                    banner, reason, date, expire, forever);
            BanBuilder.bans.put(players, banBuilder);
        }
        }
    }

    /**
     * Walks the groups under ban in the order getKeys returns them and returns the max of the
     * first group whose lb.ban.<group> permission the sender holds, or 0 if none match. The config
     * must contain a ban section, since getConfigurationSection returns null otherwise. Example:
     * with groups vip then admin, a sender holding both gets the vip value.
     */
    public static int maxTime(CommandSender p) {
        for (String group : Main.getInstance().getConfig().getConfigurationSection("ban").getKeys(false)) {
            if(p.hasPermission("lb.ban." + group)) {
                return Main.getInstance().getConfig().getInt("ban." + group + ".max");
            }
        }
        return 0;
    }

    /**
     * Same group lookup as maxTime, returning the period value instead.
     */
    public static int cooldownTime(CommandSender p) {
        for (String group : Main.getInstance().getConfig().getConfigurationSection("ban").getKeys(false)) {
            if(p.hasPermission("lb.ban." + group)) {
                return Main.getInstance().getConfig().getInt("ban." + group + ".period");
            }
        }
        return 0;
    }

    /**
     * Mute counterparts of maxTime and cooldownTime, using the mute section and lb.mute.<group>
     * permissions.
     */
    public static int maxTimeMute(CommandSender p) {
        for (String group : Main.getInstance().getConfig().getConfigurationSection("mute").getKeys(false)) {
            if(p.hasPermission("lb.mute." + group)) {
                return Main.getInstance().getConfig().getInt("mute." + group + ".max");
            }
        }
        return 0;
    }

    public static int cooldownTimeMute(CommandSender p) {
        for (String group : Main.getInstance().getConfig().getConfigurationSection("mute").getKeys(false)) {
            if(p.hasPermission("lb.mute." + group)) {
                return Main.getInstance().getConfig().getInt("mute." + group + ".period");
            }
        }
        return 0;
    }
}
