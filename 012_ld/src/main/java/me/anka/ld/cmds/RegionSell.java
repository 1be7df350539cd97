/*
 * Handles two commands by name. "rgsell" puts an existing WorldGuard region up for sale and
 * "rgbuy" sells one to a player for a fixed price. Main.regions (names for sale, lowercased) and
 * Main.players (buyers) are changed in memory and then saved to the "regions" and "players" config
 * keys, so sales persist.
 */
package me.anka.ld.cmds;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.anka.ld.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RegionSell implements CommandExecutor {
	
	/**
	 * The price in economy balance units; the balance is compared to it first and it is withdrawn
	 * only after the region is found.
	 */
	private int cost = 50000; //стоимость регионов
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) return true;
		
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("rgsell")) {
			// Without the permission the command returns silently.
			if (!player.hasPermission("lattydonate.rgsell")) return true;
			
			if (args.length == 0) {
				player.sendMessage("§e[!] §fУкажите название региона!");
				return true;
			}
			// The region is looked up in the sender's current world, so it must exist there.
			if (Main.getWorldGuard().getRegionManager(player.getWorld()).getRegion(args[0].toLowerCase()) == null) {
				player.sendMessage("§e[!] §fТакой регион не найден!");
				return true;
			}
			if (Main.regions.contains(args[0].toLowerCase())) {
				player.sendMessage("§e[!] §fЭтот регион уже находится в продаже!");
				return true;
			}
			player.sendMessage("§e[!] §fРегион §c" + args[0].toLowerCase() + " §fвыставлен на продажу!");
			Main.regions.add(args[0].toLowerCase());
			Main.p.getConfig().set("regions", Main.regions);
			Main.p.saveConfig();
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("rgbuy")) {
			// Each player name can buy only one region in total, checked before any arguments.
			if (Main.players.contains(player.getName())) {
				player.sendMessage("§e[!] §fВы уже купили регион!");
				return true;
			}
			if (args.length == 0) {
				player.sendMessage("§e[!] §fУкажите название региона!");
				return true;
			}
			
			if (!Main.regions.contains(args[0].toLowerCase())) {
				player.sendMessage("§e[!] §fЭтот регион не находится на продаже!");
				return true;
			}
			
			if (Main.economy.getBalance(player) < cost) {
				player.sendMessage("§e[!] §fТребуется §e⛂" + cost + " §fдля покупки региона!");
				return true;
			}
			
			ProtectedRegion region = Main.getWorldGuard().getRegionManager(player.getWorld()).getRegion(args[0]);
			if (region == null) {
				player.sendMessage("§e[!] §fТакой регион не найден!");
				return true;
			}
			// Clearing owners and members first leaves the buyer as the only member; no owner is
			// set.
			region.getOwners().clear();
			region.getMembers().clear();
			region.getMembers().addPlayer(player.getName());	
			Main.economy.withdrawPlayer(player, cost);
			player.sendMessage("§e[!] §fВы успешно купили регион §c" + args[0].toLowerCase() + "§f!");
			// The region is taken off sale and the buyer recorded, then both lists are saved
			// together.
			Main.regions.remove(args[0].toLowerCase()); Main.players.add(player.getName());
			Main.p.getConfig().set("regions", Main.regions); Main.p.getConfig().set("players", Main.players);
			Main.p.saveConfig();
			return true;
		}
		
        // Any other command name routed here does nothing.
        return true;
	}
}
