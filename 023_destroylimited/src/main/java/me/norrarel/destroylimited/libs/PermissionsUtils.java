/*
 * Permission checks that message the sender on failure, with {SENDER} in the message replaced by
 * the sender's name.
 */
package me.norrarel.destroylimited.libs;

import me.norrarel.destroycore.libs.Messages;

import org.bukkit.command.CommandSender;

public class PermissionsUtils
{
	public static boolean hasPerm(CommandSender sender, String permission, Messages messages)
	{
		if (sender.hasPermission(permission))
			return true;
		messages.sendMsg(sender,
				messages.getMessage("messages.not_have_permission").replace("{SENDER}",sender.getName()),
				true);
		return false;
	}


	public static boolean hasPerms(CommandSender sender, String permissions[], Messages messages)
	{
		// The check passes if any one permission is held; an empty array always fails and sends
		// the not-have-command message, not the not-have-permission one.
		for(String permission: permissions){
			if (sender.hasPermission(permission))
				return true;
		}
		messages.sendMsg(sender,
				messages.getMessage("messages.not_have_command").replace("{SENDER}",sender.getName()),
				true);
		return false;
	}
}
