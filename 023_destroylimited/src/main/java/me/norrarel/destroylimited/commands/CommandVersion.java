/*
 * Sends the plugin name and the version from its plugin description to a sender who passes the
 * version permission check; reached through Commands when version is the only argument.
 */
package me.norrarel.destroylimited.commands;

import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroylimited.libs.PermissionsUtils;

import org.bukkit.command.CommandSender;

public class CommandVersion {

    public static void version(CommandSender sender) {
        DestroyLimited plugin = DestroyLimited.getDestroyLimitedPlugin();
        Messages messages = plugin.messages;

        if (PermissionsUtils.hasPerm(sender, "destroylimited.version", messages)) {
            messages.sendMsg(sender, messages.getMessage("messages.commands.version.version").replace("{PLUGIN}", plugin.getName()).replace("{VERSION}", plugin.getDescription().getVersion()), true);
        }
    }
}
