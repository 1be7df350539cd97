/*
 * Lifts a ban. The player's entry must exist in the shared BanBuilder.bans map and be of type BAN;
 * it is then removed from both the data file and the map.
 */
package me.anka.lb.cmds;

import me.anka.lb.Main;
import me.anka.lb.utils.BanBuilder;
import me.anka.lb.utils.BanType;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Unban implements CommandExecutor {

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("lb.unban")) {
            sender.sendMessage("§e§l[!] §fНет прав!");
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage("§e§l[!] §fУкажите игрока!");
            sender.sendMessage("§e§l[!] §fПример: §c/unban ник");
            return true;
        }

        // The lookup uses the name exactly as typed, not a resolved player name.
        if (!BanBuilder.bans.containsKey(args[0])) {
            sender.sendMessage("§e§l[!] §fИгрок с баном не найден!");
            return true;
        }

        BanBuilder banBuilder = BanBuilder.bans.get(args[0]);
        // A MUTE entry under the same key gets the same not-found reply and is left in place.
        if (!banBuilder.getType().equals(BanType.BAN)) {
            sender.sendMessage("§e§l[!] §fИгрок с баном не найден!");
            return true;
        }

        sender.sendMessage("§e§l[!] §fБан с игрока §c" + args[0] + " §fснят!");

        // The file section is cleared and saved before the map entry is removed.
        Main.getInstance().getData().set("bans." + args[0], null);
        Main.saveData();
        BanBuilder.bans.remove(args[0]);
        return true;
    }
}
