/*
 * Handles /mystat, which shows the sender's own statistics through Utils.getStatInfo if the sender
 * is a player with the stats.stat.own permission.
 */
package me.norrarel.stats.commands;

import me.norrarel.stats.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdMyStat implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("stats.stat.own")) {
                // The player both receives the output and is the subject, looked up by their
                // current name.
                Utils.getStatInfo(player, player.getName());
            } else {
                player.sendMessage("§4У Вас нет разрешения для получения своей статистики!");
            }
        } else {
            sender.sendMessage("Эту команду нельзя выполнить из консоли!");
        }

        return true;
    }
}
