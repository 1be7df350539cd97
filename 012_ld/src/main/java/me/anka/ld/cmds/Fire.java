/*
 * On /fire, sets a named online player on fire for 100 ticks if the sender has ld.fire. Each
 * sender name may use it once per 600 seconds, tracked in a static cooldowns map kept apart from
 * Exp's.
 */
package me.anka.ld.cmds;

import java.util.HashMap;

import me.anka.ld.utils.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fire 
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
    	if (!p.hasPermission("ld.fire")) {
    		p.sendMessage(Config.nopermfire);
    		return true;
    	}
    	// Any other command name returns false, which makes Bukkit show the command's usage.
    	if (cmd.getName().equalsIgnoreCase("fire")) {
    		if(args.length==0) {
    			p.sendMessage("§e[!] §fУкажите игрока!");
    			return true;
    		}
    		Player t = Bukkit.getServer().getPlayer(args[0]);
    		if(t==null) {
    			p.sendMessage("§e[!] §fИгрок с таким ником не найден!");
    			return true;
    		}
    		// The cooldown is checked only after the target is found, so a missing argument or an
    		// unknown name does not use up a turn.
    		if(cooldowns.containsKey(sender.getName())) {
    			long secondsLeft = ((cooldowns.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
    			if(secondsLeft>0) {
    				sender.sendMessage("§e[!] §fВы не можете подожигать игроков еще §6" + secondsLeft + " §fсекунд");
    				return true;
    			}
    		}
    		cooldowns.put(sender.getName(), System.currentTimeMillis());
    		// 100 ticks is five seconds at the normal 20 ticks per second.
    		t.setFireTicks(100);
    		p.sendMessage("§e[!] §fВы подожгли игрока §6" + t.getName() + "§f!");
    		return true;
    	}
    	return false;
    }
}
