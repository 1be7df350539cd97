package ru.alvonor.wrewards;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;

import ru.alvonor.wrewards.tools.Tools;
import ru.alvonor.wrewards.tools.Utils;

/**
 * Seconds left before each player's reward, by name; a timer started with the first cooldown
 * counts them down once a second and drops those that reach zero.
 */
public class Cooldown {
	private static Map<String, Integer> cooldowns = new HashMap<>();
	private static boolean started;

	/**
	 * Starts (or restarts) the player's cooldown at the "cooldown" seconds of the config.
	 */
	public static void addCooldown(String name) {
		cooldowns.put(name, Utils.getConfig().getInt("cooldown"));
		if(started) return;
		started = true;
		Bukkit.getScheduler().runTaskTimer(Tools.getInstance(), () -> {
			cooldowns.replaceAll((player, seconds) -> seconds - 1);
			cooldowns.values().removeIf(seconds -> seconds <= 0);
		}, 20, 20);
	}

	/**
	 * Seconds left, 0 when the player has none.
	 */
	public static int getCooldown(String name) {
		return cooldowns.getOrDefault(name, 0);
	}
}
