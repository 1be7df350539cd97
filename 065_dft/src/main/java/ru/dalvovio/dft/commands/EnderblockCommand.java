/*
 * Lets a player view and toggle the enderblock flag in their PlayerData, fetched by name from the
 * DFT singleton. After a permission check, no arguments prints help and the current state; on and
 * off change the flag only when it differs and then send the matching config message; switch picks
 * on or off from the current value and delegates; any other word falls back to the help screen.
 * Success returns true, while help screens and refusals return false.
 */
package ru.dalvovio.dft.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.PlayerData;

public class EnderblockCommand
implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Non-player senders have no PlayerData entry to toggle, so they get false and Bukkit
		// prints the usage.
		if (!(sender instanceof Player))
			return false;
		Player player = (Player)sender;
		if (!player.hasPermission("enderblock.use")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("PERMISSION_MESSAGE")));
			return false;
		}
		PlayerData data = DFT.getInstance().getPlayerData(player.getName());
		if (args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b\u0411\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u043a\u0430 \u044d\u043d\u0434\u0435\u0440-\u043f\u0435\u0440\u043b\u043e\u0432:"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c: &b/enderblock on"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c: &b/enderblock off"));
			if (data.hasEnderblock()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&a\u0411\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u043a\u0430 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0430&8]"));
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&c\u0411\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u043a\u0430 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0430&8]"));
			}
			return false;
		}
		switch (args[0].toLowerCase()) {
		case "on": {
			// An already-on flag only warns and returns false, so repeated on commands change
			// nothing.
			if (data.hasEnderblock()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0423 \u0432\u0430\u0441 \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0430 \u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u043a\u0430 \u044d\u043d\u0434\u0435\u0440-\u043f\u0435\u0440\u043b\u043e\u0432"));
				return false;
			}
			data.setEnderblock(true);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("ENDERBLOCK.MESSAGE_ON")));
			return true;
		}
		case "off": {
			// Mirrors the on branch: an already-off flag only warns and returns false.
			if (!data.hasEnderblock()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0423 \u0432\u0430\u0441 \u0443\u0436\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0430 \u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u043a\u0430 \u044d\u043d\u0434\u0435\u0440-\u043f\u0435\u0440\u043b\u043e\u0432"));
				return false;
			}
			data.setEnderblock(false);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("ENDERBLOCK.MESSAGE_OFF")));
			return true;
		}
		// Recursing with a single on or off argument reuses that branch's permission check, guard
		// and message; neither branch recurses, so the call ends there.
		case "switch": {
			if (data.hasEnderblock())
				return this.onCommand(sender, command, label, new String[] { "off" });
			else
				return this.onCommand(sender, command, label, new String[] { "on" });
		}
		}
		// Any other first argument is treated as a request for help: the empty array leads to the
		// usage branch, which returns false.
		return this.onCommand(sender, command, label, new String[0]);
	}
}
