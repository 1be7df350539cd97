/*
 * Pays a chosen amount of coins through the economy to a player who has "ld.money", no more than
 * once every 18000 seconds. The static cooldowns map, keyed by sender name, holds the epoch millis
 * of the last grant and is shared by all instances of this class.
 */
package me.anka.ld.cmds;

import java.util.HashMap;

import me.anka.ld.Main;
import me.anka.ld.utils.Config;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Money implements CommandExecutor {
	
	public static HashMap<String, Long> cooldowns = new HashMap<String, Long>(); 
	/**
	 * In seconds: 18000 is five hours.
	 */
	final int cooldownTime = 18000;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("Только для игроков!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("ld.money")) {
			p.sendMessage(Config.nopermmoney);
			return true;
		}
		
		if (args.length == 1) {
			// isNumber also accepts forms such as decimals, so the int parse below still filters.
			if (!NumberUtils.isNumber(args[0])) {
				p.sendMessage("§e[!] §fИспользование: §6/givemoney количество §f(не более 5000)");
				return true;
			}
			int amount;
			try {
				amount = Integer.parseInt(args[0]);
			} catch (NumberFormatException e) {
				// decimals and out-of-range values pass isNumber but are not valid int amounts
				p.sendMessage("§e[!] §fИспользование: §6/givemoney количество §f(не более 5000)");
				return true;
			}
	        // 5000 itself is refused, so the largest accepted amount is 4999; zero and negative
	        // values are refused too.
	        if (amount <= 0) {
	        	p.sendMessage("§e[!] §fИспользование: §6/givemoney количество §f(не более 5000)");
	        	return true;
	        }
	        if (amount >= 5000) {
	        	p.sendMessage("§e[!] §fВы не можете выдать более §65000 §fмонет!");
	        	return true;
	        }
	        if (cooldowns.containsKey(sender.getName())) {
	            // Worked example: a grant at 1,000,000 ms gives 1000 + 18000 = 19000 s; at
	            // 10,000,000 ms (10000 s), 9000 seconds remain, shown as 150 minutes.
	            long secondsLeft = ((cooldowns.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
	            if (secondsLeft > 0) {
	            	long minLeft = secondsLeft/60;
	                // Integer division truncates, so under a minute left shows 0.
	                sender.sendMessage("§e[!] §fВы не можете выдать монеты еще §6" +minLeft+" §fминут");
	                return true;
	            }
	        } cooldowns.put(sender.getName(), System.currentTimeMillis());
	        p.sendMessage("§e[!] §fВам начислено §6" + amount + " §fмонет!");
			Main.economy.depositPlayer(p, amount);
		} else {
			p.sendMessage("§e[!] §fИспользование: §6/givemoney количество §f(не более 5000)");
		}
		return true;
	}
}
