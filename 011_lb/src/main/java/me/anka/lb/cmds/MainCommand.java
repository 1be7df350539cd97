/*
 * Answers the bans command with a fixed list of the seven moderation commands, whatever the
 * arguments or permissions.
 */
package me.anka.lb.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        sender.sendMessage("§e§l[!] §fПредупредить игрока - §c/warn");
        sender.sendMessage("§e§l[!] §fКикнуть игрока - §c/kick");
        sender.sendMessage("§e§l[!] §fЗабанить игрока - §c/ban");
        sender.sendMessage("§e§l[!] §fВременно замутить игрока - §c/tempmute");
        sender.sendMessage("§e§l[!] §fВременно забанить игрока - §c/tempban");
        sender.sendMessage("§e§l[!] §fРазбанить игрока - §c/unban");
        sender.sendMessage("§e§l[!] §fРазмутить игрока - §c/unmute");
        // Returning true keeps Bukkit from also printing the command's usage text.
        return true;
    }
}
