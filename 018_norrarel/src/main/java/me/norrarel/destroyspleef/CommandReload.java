/*
 * Handles the reload subcommand. Once the sender passes the reload permission check, it restarts
 * the plugin through reloadPlugin and reports success with {PLUGIN} filled in. If the restart
 * fails, it reports an error and disables the plugin.
 */
package me.norrarel.destroyspleef;

import me.norrarel.libs.Messages;
import me.norrarel.libs.Utils;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

/**
 * Класс обрабатывающий команду перезагрузки плагина.
 */
public class CommandReload {

    /**
     * Reload
     *
     * @param sender - источник команды
     */
    public static void reload(CommandSender sender) {
        DestroySpleef plugin = DestroySpleef.getInstance();
        Messages messages = plugin.messages;

        if (Utils.hasPerm(sender, Perms.RELOAD.getPermission(), messages)) {
            PluginManager pm = plugin.pm;
            if (plugin.reloadPlugin()) {
                messages.sendMsg(sender, messages.getMessage("commands.reload.reload").replace("{PLUGIN}", plugin.getName()), true);
            } else {
                messages.sendMsg(sender, messages.getMessage("commands.reload.error"), true);
                // By now reloadPlugin has already cancelled tasks and unregistered listeners, and
                // startPlugin returned false partway through setup.
                pm.disablePlugin(plugin);
            }
        }
    }

}
