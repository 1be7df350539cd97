package ru.zenvevex.ultramessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {

	private Main main;

	public Commands(Main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("umsg.admin")) {
			sender.sendMessage(ChatColor.RED + "Недостаточно прав.");
			return true;
		}
		// Rereads the config and restarts the broadcast timer with the new period and groups.
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			main.loadConfig();
			sender.sendMessage(ChatColor.GREEN + "Конфиг перезагружен.");
			return true;
		}
		return false;
	}
}
