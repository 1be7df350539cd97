/*
 * Gives 320 experience points to a player with ld.xp, at most once per 600 seconds per sender
 * name, using the static cooldowns map of last-use times in milliseconds.
 */
package me.anka.ld.cmds;

import java.util.HashMap;

import me.anka.ld.utils.Config;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Exp 
implements CommandExecutor {
	
	public static HashMap<String, Long> cooldowns = new HashMap<String, Long>();
	final int cooldownTime = 600;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if(!(sender instanceof Player)) {
    		sender.sendMessage("Только для игроков!");
    		return true; 
    	}
    	Player p = (Player) sender;
    	if (!p.hasPermission("ld.xp")) {
    		p.sendMessage(Config.nopermxp);
    		return true;
    	}
    	if(cooldowns.containsKey(sender.getName())) {
    		// Works in whole seconds. Example: a last use at 1,000,000 ms is 1000 s, plus 600
    		// gives 1600, and a current time of 1,500,000 ms leaves 100 seconds.
    		long secondsLeft = ((cooldowns.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
    		if(secondsLeft>0) {
    			sender.sendMessage("§e[!] §fВы не можете выдать опыт еще §6" + secondsLeft + " §fсекунд");
    			return true;
    		}
    	}
    	// Stored only after the checks pass, so a refused call does not restart the cooldown.
    	cooldowns.put(sender.getName(), System.currentTimeMillis());
    	p.giveExp(320);
		p.sendMessage("§e[!] §fОпыт выдан!");
		return true;
    }
}
