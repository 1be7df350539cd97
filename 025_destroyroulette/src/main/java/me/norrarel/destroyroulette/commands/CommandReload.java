/*
 * Handles the reload subcommand, runs reloadPlugin for a permitted sender and disables the whole
 * plugin if the restart fails.
 */
package me.norrarel.destroyroulette.commands;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroyroulette.DestroyRoulette;

import org.bukkit.command.CommandSender;

public class CommandReload
{
    public static void reload(CommandSender sender)
    {
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        Messages messages = plugin.messages;
    
        // The else pairs with the reload result, not with the permission check, so a sender
        // without permission gets only hasPerm's handling.
        if(Utils.hasPerm(sender, "roulette.reload", messages))
            if(plugin.reloadPlugin())
                messages.sendMsg(sender, messages.getMessage("commands.reload.reload").replace("{PLUGIN}", plugin.getName()), true);
            else {
                messages.sendMsg(sender, messages.getMessage("commands.reload.error"), true);
                // startPlugin may have stopped partway and left some fields set up and others not,
                // so the plugin is turned off instead of staying half started.
                plugin.pm.disablePlugin(plugin);
            }
    }
}
