// Stand-in for the PlaceholderAPI plug-in (the real plug-in cannot be had here).
package me.clip.placeholderapi;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in that holds the hooks; /papi parse shows a text as a player would get it. */
public class PlaceholderAPIPlugin extends JavaPlugin {

    @Override
    public void onDisable() {
        PlaceholderAPI.unregisterAll();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length < 3 || !args[0].equalsIgnoreCase("parse")) {
            return false;
        }
        Player player = args[1].equalsIgnoreCase("me") && sender instanceof Player ? (Player) sender : Bukkit.getPlayerExact(args[1]);
        sender.sendMessage(PlaceholderAPI.setPlaceholders(player, String.join(" ", Arrays.copyOfRange(args, 2, args.length))));
        return true;
    }
}
