/*
 * Sets the time of the "world" world for the "day" command and to night for any other command
 * routed here, then broadcasts who changed it. Both commands share the static cooldown map, keyed
 * by sender name, so changing to day also blocks night for 600 seconds.
 */
package me.anka.ld.cmds;

import java.util.HashMap;

import me.anka.ld.utils.Config;
import me.anka.ld.utils.Methods;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Time implements CommandExecutor {

	public static HashMap<String, Long> cooldowns = new HashMap<String, Long>(); 
	final int cooldownTime = 600;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("Только для игроков!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("ld.time")) {
			p.sendMessage(Config.nopermtime);
			return true;
		}
		
        // The world name must be exactly "world"; other worlds are refused.
        if (!p.getWorld().getName().equals("world")) {
        	p.sendMessage("§e[!] §fЭту команду можно выполнять только в §cобычном мире§f!");
			return true;
		} else if (cooldowns.containsKey(sender.getName())) {
            long secondsLeft = ((cooldowns.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
            if (secondsLeft > 0) {
                // Unlike the other cooldowns, this one is shown in whole seconds.
                sender.sendMessage("§e[!] §fВы не можете изменять время еще §6" +secondsLeft+" §fсекунд");
                return true;
            }
        }
        
        cooldowns.put(sender.getName(), System.currentTimeMillis());
       
        final boolean day = cmd.getName().equalsIgnoreCase("day");
        // Tick 0 is the start of the day and 14000 is into the night.
        p.getWorld().setTime(day ? 0L : 14000L);
        Methods.broadcaster("§e[!] §fИгрок§8: §c" + p.getName() + " §fустановил §6" + (day ? "дневное время" : "ночное время"));
        return true;
	}

}
