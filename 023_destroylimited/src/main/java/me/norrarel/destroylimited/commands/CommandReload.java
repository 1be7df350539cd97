/*
 * Reloads the plugin for a sender who passes the reload permission check, reporting success with
 * the plugin name, or an error message, depending on the boolean that reloadPlugin returns. It is
 * static and is reached through Commands when reload is the only argument.
 */
package me.norrarel.destroylimited.commands;

import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroylimited.libs.PermissionsUtils;

import org.bukkit.command.CommandSender;

public class CommandReload {

    public static void reload(CommandSender sender) {
        DestroyLimited plugin = DestroyLimited.getDestroyLimitedPlugin();
        Messages messages = plugin.messages;

        if (PermissionsUtils.hasPerm(sender, "destroylimited.reload", messages)) {
            if(plugin.reloadPlugin()) {
                messages.sendMsg(sender, messages.getMessage("messages.commands.reload.reload").replace("{PLUGIN}", plugin.getName()), true);
            } else {
                messages.sendMsg(sender, messages.getMessage("messages.commands.reload.error"), true);
            }
        }
    }
}
