/*
 * Sends the version message only after the version permission check passes, filling {PLUGIN} with
 * the plugin name and {VERSION} with the version from the plugin description.
 */
package me.norrarel.destroyspleef;

import me.norrarel.libs.Messages;
import me.norrarel.libs.Utils;

import org.bukkit.command.CommandSender;

/**
 * Вывод версии плагина
 *
 */
public class CommandVersion {

    /**
     * Version
     *
     * @param sender - источник команды
     */
    public static void version(CommandSender sender) {
        DestroySpleef plugin = DestroySpleef.getInstance();
        Messages messages = plugin.messages;

        if (Utils.hasPerm(sender, Perms.VERSION.getPermission(), messages)) {
            messages.sendMsg(sender, messages.getMessage("commands.version.version")
                    .replace("{PLUGIN}", plugin.getName())
                    .replace("{VERSION}", plugin.getDescription().getVersion()), true);
        }
    }

}
