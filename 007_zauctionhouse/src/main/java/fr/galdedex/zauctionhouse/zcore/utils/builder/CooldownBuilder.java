package fr.galdedex.zauctionhouse.zcore.utils.builder;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Cooldowns per key and player name, kept as the time they end
 */
public class CooldownBuilder {

	private static final Map<String, Map<String, Long>> cooldowns = new HashMap<>();

	public static boolean isCooldown(String key, Player player) {
		return getCooldownPlayerLong(key, player) > 0;
	}

	/**
	 * Milliseconds left, 0 or less when over
	 */
	public static long getCooldownPlayerLong(String key, Player player) {
		return cooldowns.getOrDefault(key, new HashMap<>()).getOrDefault(player.getName(), 0L)
				- System.currentTimeMillis();
	}

	public static void addCooldown(String key, Player player, int seconds) {
		cooldowns.computeIfAbsent(key, k -> new HashMap<>()).put(player.getName(),
				System.currentTimeMillis() + seconds * 1000L);
	}

}
