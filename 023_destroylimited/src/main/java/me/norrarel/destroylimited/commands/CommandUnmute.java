/*
 * Removes a mute by name for a non-operator moderator, using the lowercased argument as the key
 * into plugin.mutes. When an entry exists, it notifies the target if online, confirms to the
 * moderator and broadcasts to holders of the mute notify permission. The target may be offline;
 * only the personal notice is skipped then.
 */
package me.norrarel.destroylimited.commands;

import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroycore.libs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandUnmute implements CommandExecutor {

    private final DestroyLimited plugin;

    public CommandUnmute(DestroyLimited plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String command_label, String[] args) {
        // Only players can use this command; other senders get no reply, like operators.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player admin = (Player)sender;
        String admin_name = admin.getName();
        Messages messages = plugin.messages;
        // Operators and players without the moderator permission fall through silently.
        if(!admin.isOp() && admin.hasPermission("ultrabanslite.moder")) {
            if (args.length == 0) {
                messages.sendMsg(admin, messages.getMessage("messages.commands.unmute.syntax_error"), true);
            } else {
                // Lowercasing matches the keys CommandMute stores, so any casing of the name finds
                // the entry.
                if (plugin.mutes.containsKey(args[0].toLowerCase())) {
                    plugin.mutes.remove(args[0].toLowerCase());
                    // The name is resolved once for the online check and again for the send; the
                    // notice carries only the moderator's name.
                    if(Bukkit.getPlayer(args[0])!=null){
                        Bukkit.getPlayer(args[0]).sendMessage(messages.getMessage("messages.commands.unmute.player_unmute_notify").replace("{ADMIN}", admin_name));
                    }
                    messages.sendMsg(admin, messages.getMessage("messages.commands.unmute.player_unmute").replace("{VICTIM}", args[0]), true);
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        if (pl.hasPermission("essentials.mute.notify")) {
                            messages.sendMsg(pl, messages.getMessage("messages.commands.unmute.unmute_broadcast").replace("{ADMIN}", admin_name).replace("{VICTIM}", args[0]), true);
                        }
                    }
                } else {
                    messages.sendMsg(admin, messages.getMessage("messages.commands.unmute.player_no_mute"), true);
                }
            }
        }
        return true;
    }
}
