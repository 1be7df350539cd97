package me.anka.lattycore.gadgets.cmds;

import me.anka.lattycore.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /guard: opens the shared nano-armor menu. The ld.nano permission is checked on click, in
 * gadgets.Listeners.
 */
public class Armor implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;
        ((Player) sender).openInventory(Main.getInventory());
        return true;
    }
}
