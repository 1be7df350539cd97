package me.norrarel.dscore.libs;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;

public class Firework {

	/**
	 * Launches a firework at the location and makes it burst a tick later.
	 */
	public static void playFirework(Location location, Plugin plugin) {
		org.bukkit.entity.Firework firework = location.getWorld().spawn(location, org.bukkit.entity.Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(FireworkEffect.builder().with(FireworkEffect.Type.BALL_LARGE).withColor(Color.RED, Color.LIME).withFade(Color.WHITE).flicker(true).trail(true).build());
		meta.setPower(0);
		firework.setFireworkMeta(meta);
		Bukkit.getScheduler().runTaskLater(plugin, firework::detonate, 1L);
	}
}
