/*
 * Handles the bet command: it checks the bets.menu permission, ignores senders that are not
 * players, and opens the shared betting inventory for players with a confirmation message.
 */
package net.norlarel.nextbets;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdExecutor implements CommandExecutor {
    public CmdExecutor() {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("bets.menu")) {
            sender.sendMessage(NextBets.self.PREFIX + NextBets.self.getMessage("no-perm"));
            return true;
        }
        // Permission is checked first, so the console still gets the no-perm message when it lacks
        // the permission.
        if (!(sender instanceof Player)) {
            return true;
        }
        sender.sendMessage(NextBets.self.PREFIX + NextBets.self.getMessage("menu-opened"));
        NextBets.self.INVENTORY.open((Player)sender);
        return true;
    }
}
