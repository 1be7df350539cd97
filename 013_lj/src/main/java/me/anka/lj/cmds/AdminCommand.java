/*
 * Handles the admin command for players holding lj.admin. hcreate registers the sender's block
 * position as a hay spawn point and hsell sells the held hay, both through HayMethods; no argument
 * or any other argument prints the help lines.
 */
package me.anka.lj.cmds;

import me.anka.lj.utils.HayMethods;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders are ignored silently, since both subcommands need a
        // player's location or hand.
        if (!(sender instanceof Player))
            return true;

        Player p = (Player) sender;
        if (!p.hasPermission("lj.admin")) {
            p.sendMessage("§e[!] §fНет прав!");
            return true;
        }

        if (args.length == 0) {
            p.sendMessage("§f=====§eLattyJobs§f=====");
            p.sendMessage("§e[!] §fСоздать точку для спавна сена - /lja hcreate");
            p.sendMessage("§e[!] §fПродать сено - /lja hsell");
            return true;
        }

        // Subcommand names match case-insensitively, and any arguments after the first are
        // ignored.
        if (args[0].equalsIgnoreCase("hcreate")) {
            HayMethods.create(p);
            return true;
        }
        if (args[0].equalsIgnoreCase("hsell")) {
            HayMethods.sell(p);
            return true;
        }

        p.sendMessage("§f=====§eLattyJobs§f=====");
        p.sendMessage("§e[!] §fСоздать точку для спавна сена - /lja hcreate");
        p.sendMessage("§e[!] §fПродать сено - /lja hsell");
        return true;
    }
}
