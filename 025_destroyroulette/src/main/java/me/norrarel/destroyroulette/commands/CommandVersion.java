/*
 * Handles the version subcommand, sending the plugin name and the version from its description to
 * a permitted sender.
 */
package me.norrarel.destroyroulette.commands;

import me.norrarel.destroycore.libs.Messages;
import me.norrarel.destroycore.libs.Utils;
import me.norrarel.destroyroulette.DestroyRoulette;

import org.bukkit.command.CommandSender;

public class CommandVersion
{
    public static void version(CommandSender sender)
    {
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        Messages messages = plugin.messages;
    
        if(Utils.hasPerm(sender, "roulette.version", messages))
            messages.sendMsg(sender, messages.getMessage("commands.version.version").replace("{PLUGIN}", plugin.getName()).replace("{VERSION}", plugin.getDescription().getVersion()), true);
    }
}
