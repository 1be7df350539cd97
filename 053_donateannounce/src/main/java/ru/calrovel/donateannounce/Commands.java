/*
 * Handles the lda command for three cases. With no arguments it shows configured help lines. With
 * a config section name and a player name it broadcasts that section's messages and runs its
 * commands as the console. With "reload" it re-reads the config file.
 */
package ru.calrovel.donateannounce;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Help needs no permission, and "&" is swapped for the section sign so config colour codes
		// render.
		if(args.length == 0) {
			for(String s : Main.getInstance().getConfig().getStringList("HelpMessages")) {
				sender.sendMessage(s.replace("&", "§"));
			}
			return true;
		}
		else if(sender.hasPermission("lattydonate.announce") && !args[0].equalsIgnoreCase("reload")) {
			// Needs exactly two arguments and an existing top-level key. For example, "/lda vip
			// Steve" reads vip.Messages and vip.Commands with %player% set to Steve. Any other
			// argument count returns true silently.
			if(args.length == 2 && Main.getInstance().getConfig().contains(args[0])) {
				if(Main.getInstance().getConfig().getBoolean(args[0] + ".MessagesEnable") && Main.getInstance().getConfig().contains(args[0]+".Messages")) {
					for(String s : Main.getInstance().getConfig().getStringList(args[0]+".Messages")) {
						Bukkit.broadcastMessage(s.replace("&", "§").replace("%player%", args[1]));
					}
				}
				if(Main.getInstance().getConfig().getBoolean(args[0] + ".CommandsEnable") && Main.getInstance().getConfig().contains(args[0]+".Commands")) {
					for(String s : Main.getInstance().getConfig().getStringList(args[0]+".Commands")) {
						// Commands run as the console, with no colour replacement.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replace("%player%", args[1]));
					}
				}
				return true;
			}
			return true;
		}
		else if(sender.hasPermission("lattydonate.reload")) {
			// Reached when the first argument is reload or the sender lacks the announce
			// permission. Returning false makes Bukkit show the usage text.
			if(args[0].equalsIgnoreCase("reload")) {
				if(args.length == 1) {
					Main.getInstance().reloadConfig();
					Main.getInstance().saveConfig();
					sender.sendMessage(Main.getInstance().getConfig().getString("ReloadMessage").replace("&", "§"));
					return true;
				}
				return false;
			}
		}
		return false;
	}
}
