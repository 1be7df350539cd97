package me.norrarel.stats.antirelog;

import me.norrarel.stats.antirelog.Storage.DataBase;
import me.norrarel.stats.antirelog.Util.Clock;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /ar, /arl, /antirelog: tells a player whether he is in combat and for how long.
 */
public class Executor implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command is only for players.");
            return true;
        }
        Player player = (Player) sender;
        if (DataBase.isInCombat(player)) {
            long left = Math.max(0L, Clock.getElapsed(Clock.getTime(), DataBase.getCombatEnd(player)));
            player.sendMessage("§cYou are in combat for " + left + " more seconds.");
        } else {
            player.sendMessage("§aYou are not in combat.");
        }
        return true;
    }
}
