/*
 * Gives the player Strength II and Speed II. The request is refused while any Strength effect is
 * active, and the player is shown how long it has left.
 */
package ru.dalvovio.dft.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.utils.DateUtil;

public class PotionsGiveCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player player = (Player)sender;
		
		if (!player.hasPermission("potions.give")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("PERMISSION_MESSAGE")));
			return false;
		}
		
		PotionEffect check = null;
		// Only Strength is checked, so an active Speed effect on its own does not block a new
		// grant.
		for (PotionEffect potionEffect : player.getActivePotionEffects()) {
			if (potionEffect.getType().getName().equalsIgnoreCase("INCREASE_DAMAGE")) {
				check = potionEffect;
				break;
			}
		}
		
		if (check != null) {
			
			// The effect duration is in ticks. For example, 1200 ticks / 20 = 60 seconds, which is
			// 60000 ms; the whole-number division drops any part of a second.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eПовторно выдать можно через:&f") + DateUtil.getTime(check.getDuration() / 20 * 1000));
			
			return false;
		}
		
		// Amplifier 1 is level II. 32500 ticks is 1625 seconds, about 27 minutes, which is also
		// how long the refusal check above lasts.
		player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 32500, 1));
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 32500, 1));
		
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bВам было выдано:"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &eСИЛА II"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &eСКОРОСТЬ II"));
		return true;
	}

}
