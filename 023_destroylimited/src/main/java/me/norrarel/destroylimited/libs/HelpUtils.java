/*
 * Help helpers: one prints the help lines a sender may see, and the others build lists of names
 * from the plugin's registered command and its aliases.
 */
package me.norrarel.destroylimited.libs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.norrarel.destroycore.libs.Messages;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public  class HelpUtils
{
	public static void sendHelpCommandItems(CommandSender sender, Map<String, String> command_map, Messages messages)
	{
		for(String key: command_map.keySet())
		{
			// Map keys are the help lines and values are their permissions, and the console sees
			// every line. Lines go out with a continuation indent of 2 and prefix-width padding.
			if (sender.hasPermission(command_map.get(key)) || sender instanceof ConsoleCommandSender)
				messages.sendMsg(sender, key, 0, 2, false, true);
		}
	}

	public static String[] getCommandAliases(JavaPlugin plugin, String command_name, String command_label)
	{
		List<String> aliases_list = new LinkedList<String>();
		aliases_list.add(command_label);
		// Keeps the typed label first and drops any name equal to it ignoring case: name "dl",
		// aliases ["destroy"] and label "DESTROY" give ["DESTROY", "dl"].
		for(String cmd: getCommandAliases(plugin, command_name)){
			if (!cmd.equalsIgnoreCase(command_label))
				aliases_list.add(cmd);
		}
		return aliases_list.toArray(new String[aliases_list.size()]);
	}

	public static String[] getCommandAliases(JavaPlugin plugin, String command_name)
	{
		List<String> aliases_list = new ArrayList<String>();
		aliases_list.add(command_name);
		// getCommand returns null for a command not declared in plugin.yml, so command_name must
		// be a registered command.
		aliases_list.addAll( plugin.getCommand(command_name).getAliases());
		return aliases_list.toArray(new String[aliases_list.size()]);
	}
}
