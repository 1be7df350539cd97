/*
 * Adds three items to the player's held stack at most once every 10800 seconds. Permission
 * "ld.more", a non-empty hand, stack room and the blocked-material list in Config.items are
 * checked in order. The cooldown is stamped only after all checks pass, and the static map keyed
 * by sender name is shared by all instances.
 */
package me.anka.ld.cmds;

import java.util.HashMap;

import me.anka.ld.utils.Config;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class More implements CommandExecutor {
	
	public static HashMap<String, Long> cooldowns = new HashMap<String, Long>(); 
	final int cooldownTime = 10800;

	/**
	 * getItemInHand is deprecated in the Bukkit API, hence the suppression.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("Только для игроков!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if (!p.hasPermission("ld.more")) {
			p.sendMessage(Config.nopermmore);
			return true;
		}
		
		if (p.getItemInHand().getType() == Material.AIR) {
			p.sendMessage("§e[!] §fВозьмите предмет в руку!");
			return true;
		// Adding 3 must keep the stack within the item's own max stack size.
		} else if (p.getItemInHand().getAmount() + 3 > p.getItemInHand().getMaxStackSize()) {
			p.sendMessage("§e[!] §fНельзя копировать: стак в руке будет переполнен!");
			return true;
		} else if (Config.items.contains(p.getItemInHand().getType().toString())) {
			p.sendMessage(Config.nomore);
			return true;
		}  else if (cooldowns.containsKey(sender.getName())) {
            long secondsLeft = ((cooldowns.get(sender.getName())/1000)+cooldownTime) - (System.currentTimeMillis()/1000);
            if (secondsLeft > 0) {
            	long minLeft = secondsLeft/60;
                sender.sendMessage("§e[!] §fВы не можете копировать предметы еще §6" +minLeft+" §fминут");
                return true;
            }
        }
        
        cooldowns.put(sender.getName(), System.currentTimeMillis());
        
        ItemStack items = p.getItemInHand();
        // Raises the amount of the stack object returned for the hand by three.
        items.setAmount(items.getAmount() + 3);
        			
		p.sendMessage("§e[!] §fВы скопировали предметы!");
		return true;
	}

}
