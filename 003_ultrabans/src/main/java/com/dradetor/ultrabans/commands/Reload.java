package com.dradetor.ultrabans.commands;

import com.dradetor.ultrabans.Ultrabans;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Handles ureload: reads the config again and refreshes the labels that onEnable took from it.
 */
public class Reload implements CommandExecutor {
	private final Ultrabans instance;

	public Reload(Ultrabans instance) {
		this.instance = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission(command.getPermission())) {
			instance.reloadConfig();
			FileConfiguration config = instance.getConfig();
			Ultrabans.DEFAULT_ADMIN = config.getString("label.console", "Server");
			Ultrabans.DEFAULT_REASON = config.getString("label.reason", "Unsure");
			Ultrabans.DEFAULT_DENY_MESSAGE = ChatColor.translateAlternateColorCodes('&', config.getString("messages.permission", "&4У Вас не хватает прав для этой команды!"));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.reload", "&aКонфигурация перезагружена!")));
		} else {
			sender.sendMessage(Ultrabans.DEFAULT_DENY_MESSAGE);
		}
		return true;
	}
}
