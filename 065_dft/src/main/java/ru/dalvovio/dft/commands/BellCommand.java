/*
 * Lets a player view and toggle the bell flag in their PlayerData, which is looked up by name
 * through the DFT singleton. A permission check gates every subcommand; no arguments prints help
 * plus the current state, on and off set the flag and send a message read from config, switch
 * flips the flag by delegating to on or off, and anything else falls back to the help screen.
 */
package ru.dalvovio.dft.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.PlayerData;

public class BellCommand
implements CommandExecutor {


	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and other non-player senders get false, which Bukkit answers with the command's
		// usage.
		if (!(sender instanceof Player))
			return false;
		Player player = (Player)sender;
		if (!player.hasPermission("dop.sound")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("PERMISSION_MESSAGE")));
			return false;
		}
		PlayerData data = DFT.getInstance().getPlayerData(player.getName());
		if (args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b\u0417\u0432\u043e\u043d\u043e\u043a \u0432 \u0447\u0430\u0442\u0435:"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c: &b/bell on"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c: &b/bell off"));
			if (data.hasBell()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&a\u0417\u0432\u043e\u043d\u043e\u043a \u0432\u043a\u043b\u044e\u0447\u0435\u043d&8]"));
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&c\u0417\u0432\u043e\u043d\u043e\u043a \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d&8]"));
			}
			return false;
		}
		switch (args[0].toLowerCase()) {
		case "on": {
			// Turning on an already-on flag only warns and returns false, leaving the flag and the
			// config message untouched.
			if (data.hasBell()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0423 \u0432\u0430\u0441 \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0435\u043d \u0437\u0432\u043e\u043d\u043e\u043a"));
				return false;
			}
			data.setBell(true);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("BELL.MESSAGE_ON")));
			return true;
		}
		case "off": {
			if (!data.hasBell()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0423 \u0432\u0430\u0441 \u0443\u0436\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d \u0437\u0432\u043e\u043d\u043e\u043a"));
				return false;
			}
			data.setBell(false);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("BELL.MESSAGE_OFF")));
			return true;
		}
		case "switch": {
			// Delegates with a one-element argument array; on and off never recurse, so this ends
			// after one step and returns their result.
			if (data.hasBell())
				return this.onCommand(sender, command, label, new String[] { "off" });
			else
				return this.onCommand(sender, command, label, new String[] { "on" });
		}
		}
		// Unknown subcommands recurse with an empty array, reach the help branch and return false.
		return this.onCommand(sender, command, label, new String[0]);
	}
}
