/*
 * Lets a permitted player turn an item-pickup flag in their PlayerData on or off. "on" and "off"
 * change the flag and report the result. "switch" calls onCommand again with whichever of the two
 * would flip the current state. Any other argument calls onCommand again with no arguments, which
 * prints the help text and the current state.
 */
package ru.dalvovio.dft.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.PlayerData;

public class ItemtakeCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player player = (Player)sender;
		
		if (!player.hasPermission("dop.itemtake")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("PERMISSION_MESSAGE")));
			return false;
		}
		
		PlayerData data = DFT.getInstance().getPlayerData(player.getName());
		
		// The help branch returns false even though it has shown the status.
		if (args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bПодбор предметов:"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &eВключить: &b/itemtake on"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &eВыключить: &b/itemtake off"));
			
			if (data.hasItemTake()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&aПодбор включен&8]"));
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&cПодбор выключен&8]"));
			}
			
			return false;
		}
		
		// Lowercasing makes the subcommand case-insensitive.
		switch (args[0].toLowerCase()) {
		case "switch" :
			if (data.hasItemTake()) {
				// Both recursive calls get exactly one known argument, so the recursion stops
				// after one more call.
				return onCommand(sender, command, label, new String[] { "off" });
			} else {
				return onCommand(sender, command, label, new String[] { "on" });
			}
		case "on" :
			if (data.hasItemTake()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eУ вас уже включен подбор предметов"));
				// Asking for the state that is already set changes nothing and returns false.
				return false;
			}
			
			data.setItemTake(true);
			
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("ITEM_TAKE.MESSAGE_ON")));
			return true;
		case "off" :
			if (!data.hasItemTake()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eУ вас уже выключен подбор предметов"));
				return false;
			}
			
			data.setItemTake(false);
			
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("ITEM_TAKE.MESSAGE_OFF")));
			return true;
		default:
			return onCommand(sender, command, label, new String[0]);
		}
	}

}
