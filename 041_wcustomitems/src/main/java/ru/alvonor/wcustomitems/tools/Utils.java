/*
 * Static helpers over the cached config.yml: typed getters, permission checks, message sending
 * with title and action-bar prefixes, color codes, command matching, and console command dispatch
 * on the main thread. It also scans for non-air blocks near a location and formats a number of
 * seconds using time words from the config.
 */
package ru.alvonor.wcustomitems.tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Utils {
    public static boolean has(CommandSender sender, String permission) {
        if(!sender.hasPermission(permission)) {
            // The denial message comes from messages.no-permission and is sent through
            // sendMessage, so it may also hold title: or actionbar: parts.
            sendMessage(sender, getConfig().getString("messages.no-permission"));
            return false;
        }

        return true;
    }

    public static List<String> getStringList(String path) {
        return getConfig().getStringList(path);
    }

    public static void reloadConfig() {
        // Replaces the cached config, so later getters read the reloaded file.
        config = Config.getFile("config.yml");
    }

    private static FileConfiguration config;

    public static boolean getBoolean(String path) {
        return getConfig().getBoolean(path);
    }

    public static int getInt(String path) {
        return getConfig().getInt(path);
    }

    public static double getDouble(String path) {
        return getConfig().getDouble(path);
    }

    public static String getString(String path) {
        return getConfig().getString(path);
    }

    public static List<String> replaceList(List<String> list, String keyword, String replacement) {
        return list.stream().map(line -> line.replace(keyword, replacement)).collect(Collectors.toList());
    }

    public static Map<String, Object> getSectionMap(String path) {
        // Returns null when the section is missing. Otherwise it maps each direct key to its raw
        // config value, which may itself be a section.
        if(getConfig().getConfigurationSection(path) == null) return null;
        Map<String, Object> map = new HashMap<>();

        Iterator<String> iterator = getSection(path).iterator();
        while(iterator.hasNext()) {
            String section = iterator.next();
            Object value = getConfig().get(path + "." + section);
            map.put(section, value);
        }

        return map;
    }

    public static List<String> getSection(String path) {
        // Returns only direct child keys (getKeys(false)), or null when the path is not a section.
        return getConfig().getConfigurationSection(path) != null ? getConfig().getConfigurationSection(path).getKeys(false).stream().collect(Collectors.toList()) : null;
    }

    public static FileConfiguration getConfig() {
        if(config != null) return config;
        config = Config.getFile("config.yml");
        return config;
    }

    public static String getMessage(String key) {
        return getConfig().getString("messages." + key);
    }

    public static void sendMessage(CommandSender sender, String message) {
        // A message can hold several parts separated by ';'. Each part gets %player% replaced by
        // the sender's name.
        for(String text : message.split(";")) {
            text = text.replace("%player%", sender.getName());

            // Title and action-bar parts are sent only to players; for other senders they are
            // dropped. Plain parts go to chat with messages.prefix in front, after color
            // translation.
            if(text.startsWith("title:")) {
                if(sender instanceof Player) {
                    Title.sendTitle((Player) sender, text.split("title:")[1]);
                }
            } else if(text.startsWith("actionbar:")) {
                if(sender instanceof Player) {
                    ActionBar.sendActionBar((Player) sender, text.split("actionbar:")[1]);
                }
            } else {
                sender.sendMessage(color(getMessage("prefix") + text));
            }
        }
    }

    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static List<String> color(List<String> messages) {
        return messages.stream().map(message -> color(message)).collect(Collectors.toList());
    }

    public static List<String> filter(List<String> strings, String[] args) {
        // Only the last argument is lowercased for matching, so a list entry matches only if it
        // starts with that lowercased text.
        final String lowerCaseToken = args[args.length - 1].toLowerCase();
        List<String> finalList = new ArrayList<>();

        for(String string : strings) {
            if(string.startsWith(lowerCaseToken)) {
                finalList.add(string);
            }
        }

        return finalList;
    }
    /**
     * Matches a command with or without arguments, ignoring case. With command "spawn", "/Spawn"
     * and "/spawn home" match but "/spawnpoint" does not.
     */
    public static boolean equalsCommand(String message, List<String> commands) {
        return commands.stream().anyMatch(command -> message.equalsIgnoreCase("/" + command) || message.toLowerCase().startsWith("/" + command.toLowerCase() + " "));
    }
    public static boolean equals(String message, List<String> commands) {
        return commands.stream().anyMatch(command -> message.equalsIgnoreCase(command) || message.toLowerCase().startsWith(command.toLowerCase() + " "));
    }
    public static boolean equals(String message, String command) {
        return message.equalsIgnoreCase(command) || message.toLowerCase().startsWith(command.toLowerCase() + " ");
    }

    public static void execute(String command) {
        // Dispatch is scheduled on the main server thread as the console, so it can be called from
        // any thread and runs on a later tick.
        Bukkit.getScheduler().runTask(Tools.getInstance(), () -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command));
    }

    public static void execute(List<String> commands) {
        commands.forEach(Utils::execute);
    }

    public static List<Block> nearBlocks(Location loc, int r) {
        World w = loc.getWorld();
        List<Block> list = new ArrayList<>();

        // Scans a cube of side 2r + 1 around loc, so r = 1 checks 27 blocks, and keeps those that
        // are not air.
        for (int x = loc.getBlockX()-r; x <= loc.getBlockX()+r; x++) {
            for (int y = loc.getBlockY()-r; y <= loc.getBlockY()+r; y++) {
                for (int z = loc.getBlockZ()-r; z <= loc.getBlockZ()+r; z++) {
                    if (w.getBlockAt(x, y, z).getType() != Material.AIR) {
                        list.add(w.getBlockAt(x,y,z));
                    }
                }
            }
        }

        // Removes any collected block whose location equals loc exactly.
        list.removeIf(block -> block.getLocation().equals(loc));
        return list;
    }

    /**
     * Splits seconds into units: 3725 gives 0 days, 1 hour, 2 minutes and 5 seconds, rendered with
     * the time.hours, time.minutes and time.seconds templates, each with %size% replaced.
     */
    public static String format(int seconds) {
        int days = seconds / 86400;
        int hours = (seconds % 86400) / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;

        StringBuilder message = new StringBuilder();

        if (days != 0) {
            message.append(getString("time.days").replace("%size%", days + "")).append(" ");
        }

        if (hours != 0) {
            message.append(getString("time.hours").replace("%size%", hours + "")).append(" ");
        }

        if (minutes != 0) {
            message.append(getString("time.minutes").replace("%size%", minutes + "")).append(" ");
        }

        if (remainingSeconds != 0) {
            message.append(getString("time.seconds").replace("%size%", remainingSeconds + "")).append(" ");
        }

        // Zero-valued units are skipped. When all are zero, as for 0 seconds, the time.now text is
        // returned instead.
        return !message.toString().trim().isEmpty() ? message.toString().trim() : getString("time.now");
    }
}
