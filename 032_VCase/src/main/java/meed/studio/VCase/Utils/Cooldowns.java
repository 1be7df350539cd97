package meed.studio.VCase.Utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

// Per-player named cooldowns, kept as end times in milliseconds.
public class Cooldowns {
	private static final Map<String, Long> ends = new HashMap<>();

	public static boolean tryCooldown(Player p, String key, int seconds) {
		if (getCooldown(p, key) > 0) return false;
		ends.put(p.getName() + ":" + key, System.currentTimeMillis() + seconds * 1000L);
		return true;
	}
	public static boolean containsCooldown(Player p, String key) {
		return ends.containsKey(p.getName() + ":" + key);
	}
	public static void removeCooldown(Player p, String key) {
		ends.remove(p.getName() + ":" + key);
	}
	public static long getCooldown(Player p, String key) {
		Long end = ends.get(p.getName() + ":" + key);
		return end == null ? 0 : end - System.currentTimeMillis();
	}
}
