/*
 * Sends the plugin's name and its version from the plugin description, using a configurable
 * message format.
 */
package me.norrarel.dsclans.commands;

import me.norrarel.dsclans.DsClans;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandVersion {
    
    /**Пермишн для команды*/
    private static final String PERM = "destroyclans.version";
    
    /**Команда для вывода версии плагина*/
    public static void version(CommandSender sender) {
        // The permission is checked only for players; the console and any other non-player sender
        // always get the version.
        if(sender instanceof Player && !sender.hasPermission(PERM)) {
            sender.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}",
                    ((Player)sender).getName()));
            return;
        }
        sender.sendMessage(DsClans.dsclans_msg.getMessage("commands.version.version_format")
                .replace("{PLUGIN_NAME}", DsClans.dsclans_instance.getName())
                .replace("{VERSION}", DsClans.dsclans_instance.getDescription().getVersion()));
    }
}
