/*
 * Reloads the plugin config and files, then Config.load; the reloads must come first so the values
 * Config caches are read from fresh data.
 */
package me.anka.ld.cmds;

import me.anka.ld.Main;
import me.anka.ld.utils.Config;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("ld.reload")) {
		    sender.sendMessage("§cНет прав!");
		} else {
		    Main.p.reloadConfig();
		    Main.reloadFiles();
		    Config.load();
		    sender.sendMessage("§fКонфиг §6LattyDonate §fуспешно перезагружен!");
		    sender.sendMessage("§fВерсия плагина: 1.4 от 14.08.2017");
		}
		return true;
	}
}
