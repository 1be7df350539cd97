/*
 * Lifts a mute by removing the player's MUTE entry from the shared BanBuilder.bans map. An entry
 * of type BAN is reported as not found and left alone.
 */
package me.anka.lb.cmds;

import me.anka.lb.utils.BanBuilder;
import me.anka.lb.utils.BanType;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Unmute implements CommandExecutor {

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("lb.unmute")) {
            sender.sendMessage("§e§l[!] §fНет прав!");
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage("§e§l[!] §fУкажите игрока!");
            sender.sendMessage("§e§l[!] §fПример: §c/unmute ник");
            return true;
        }

        // The key must match the typed name; no online-player lookup is done here.
        if (!BanBuilder.bans.containsKey(args[0])) {
            sender.sendMessage("§e§l[!] §fИгрок с мутом не найден!");
            return true;
        }

        BanBuilder banBuilder = BanBuilder.bans.get(args[0]);
        if (!banBuilder.getType().equals(BanType.MUTE)) {
            sender.sendMessage("§e§l[!] §fИгрок с мутом не найден!");
            return true;
        }

        sender.sendMessage("§e§l[!] §fМут с игрока §c" + args[0] + " §fснят!");

        // Only the map is changed, because TempMute stores mutes in this map alone, so there is no
        // data-file section to clear.
        BanBuilder.bans.remove(args[0]);
        return true;
    }
}
