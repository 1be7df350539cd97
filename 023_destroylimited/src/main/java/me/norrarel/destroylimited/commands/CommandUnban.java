/*
 * Lifts a ban by name from plugin.bans, plugin.tempbans or both, using the lowercased argument as
 * the key, so the target does not need to be online. Players must be non-operator moderators,
 * while any non-player sender may use it with no permission check. The confirmation and the
 * broadcast to holders of the ban notify permission echo the name as typed.
 */
package me.norrarel.destroylimited.commands;

import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroycore.libs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandUnban implements CommandExecutor {

    private final DestroyLimited plugin;

    public CommandUnban(DestroyLimited plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String command_label, String[] args) {
        Messages messages = plugin.messages;
        if (sender instanceof Player) {
            Player admin = (Player) sender;
            String admin_name = admin.getName();
            // Operators and players without the moderator permission get no reply.
            if (!admin.isOp() && admin.hasPermission("ultrabanslite.moder")) {
                if (args.length != 0) {
                    // A name found in either map counts as banned; both removals are tried, so a
                    // name present in both maps is cleared from each.
                    if (plugin.bans.containsKey(args[0].toLowerCase()) || plugin.tempbans.containsKey(args[0].toLowerCase())) {
                        if (plugin.bans.containsKey(args[0].toLowerCase())) {
                            plugin.bans.remove(args[0].toLowerCase());
                        }
                        if (plugin.tempbans.containsKey(args[0].toLowerCase())) {
                            plugin.tempbans.remove(args[0].toLowerCase());
                        }
                        // {VICTIM} is the argument as typed, not a resolved player name, because
                        // the target may be offline.
                        messages.sendMsg(admin, messages.getMessage("messages.commands.unban.player_unbanned").replace("{VICTIM}", args[0]), true);
                        for (Player pl : Bukkit.getOnlinePlayers()) {
                            if (pl.hasPermission("essentials.ban.notify")) {
                                messages.sendMsg(pl, messages.getMessage("messages.commands.unban.unban_broadcast").replace("{ADMIN}", admin_name).replace("{VICTIM}", args[0]), true);
                            }
                        }
                    } else {
                        messages.sendMsg(admin, messages.getMessage("messages.commands.unban.player_no_banned"), true);
                    }
                } else {
                    messages.sendMsg(admin, messages.getMessage("messages.commands.unban.syntax_error"), true);
                }
            }
        } else {
            // Non-player senders, such as the console, run the same lookup and removal with no
            // permission check, and replies go to the sender.
            if (args.length != 0) {
                if (plugin.bans.containsKey(args[0].toLowerCase()) || plugin.tempbans.containsKey(args[0].toLowerCase())) {
                    if (plugin.bans.containsKey(args[0].toLowerCase())) {
                        plugin.bans.remove(args[0].toLowerCase());
                    }
                    if (plugin.tempbans.containsKey(args[0].toLowerCase())) {
                        plugin.tempbans.remove(args[0].toLowerCase());
                    }
                    messages.sendMsg(sender, messages.getMessage("messages.commands.unban.player_unbanned").replace("{VICTIM}", args[0]), true);
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        if (pl.hasPermission("essentials.ban.notify")) {
                            // There is no player name here, so a fixed literal fills {ADMIN} in
                            // the broadcast.
                            messages.sendMsg(pl, messages.getMessage("messages.commands.unban.unban_broadcast").replace("{ADMIN}", "Сервер").replace("{VICTIM}", args[0]), true);
                        }
                    }
                } else {
                    messages.sendMsg(sender, messages.getMessage("messages.commands.unban.player_no_banned"), true);
                }
            } else {
                messages.sendMsg(sender, messages.getMessage("messages.commands.unban.syntax_error"), true);
            }
        }
        return true;
    }
}
