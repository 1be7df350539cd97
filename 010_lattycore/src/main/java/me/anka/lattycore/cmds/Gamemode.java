package me.anka.lattycore.cmds;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /gamemode 0-3: sets the sender's own game mode (survival, creative, adventure, spectator).
 */
public class Gamemode implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;
        if (!p.hasPermission("lc.gamemode")) {
            p.sendMessage("§e[!] §fУ вас нет прав!");
            return true;
        }
        if (args.length == 0 || !args[0].matches("[0-3]")) {
            p.sendMessage("§e[!] §fИспользование: /gamemode 0-3");
            return true;
        }
        p.setGameMode(GameMode.getByValue(Integer.parseInt(args[0])));
        p.sendMessage("§e[!] §fРежим игры изменён на §6" + p.getGameMode());
        return true;
    }
}
