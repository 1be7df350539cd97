/*
 * Grants a free case key on a per-player 30-minute cooldown keyed by player name. It compares the
 * stored millisecond timestamp with the current time in whole seconds. If time remains, it reports
 * the seconds left and stops. Otherwise it records the current time, sends the player to a warp,
 * gives a key through the console and schedules a reminder. The cooldown map is static and held in
 * memory only.
 */
package me.anka.lattycore.cmds;

import java.util.HashMap;

import me.anka.lattycore.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.github.paperspigot.Title;

public class FreeCaseCommand implements CommandExecutor {

	
	public static HashMap<String, Long> cooldown = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
		return true;
        }
		Player p = (Player) sender;	 
		// seconds remaining until 30 minutes have passed since the stored time
		long was = cooldown.get(p.getName()) / 1000 + 1800;
        long now = System.currentTimeMillis() / 1000;
        // Example: a stored 1,000,000,000 ms gives 1,000,000 s + 1800 = 1,001,800; at now =
        // 1,001,000 s, left is 800 and the request is refused.
        long left = was - now;
        
        if (left > 0) {
	            p.sendMessage("§c§l[!] §fИграйте на сервере ещё§8: §a§n{time} секунд§f для получения кейса".replace("{time}", String.valueOf(left)));
	            p.sendMessage("§c§l[!] §fМы оповестим Вас в чате, когда §aбесплатный кейс§f будет готов");
	            return true;
	    }
		
		// Recorded before granting, so any repeat within the window takes the refusal branch
		// above.
		cooldown.put(p.getName(), System.currentTimeMillis());
		
		p.sendMessage("§c§l[!] §fБесплатный кейс выдан, открыть его §a/warp freecase");
        p.sendMessage("§c§l[!] §fМы оповестим тебя, когда следующий §aбесплатный §fкейс будет готов");
		// chat() sends the line as if the player typed it, so the warp runs under the player's own
		// permissions.
		p.chat("/warp case");
		
		// Dispatched as the console, so granting the key does not depend on the player's
		// permissions.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "donatcase givekey {player} case2 1".replace("{player}", p.getName()));
		
		// notify the player once the next case is available (30 minutes in ticks)
		Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> {
			// The Player reference is captured 36,000 ticks (20 per second × 1800) earlier, so it
			// is only messaged if still online.
			if (p.isOnline()) {
				p.sendMessage("§a§l[!] §fТы можешь получить §eдонат-кейс§b ▸ §c/freecase");
				p.sendTitle(new Title.Builder().title("§eБЕСПЛАТНЫЙ КЕЙС ПОЛУЧЕН").subtitle("§fПиши§8: §a/freecase").stay(100).fadeIn(10).fadeOut(10).build());
			}
		}, 20 * 1800);
		
		return true;
	}
}
