/*
 * Keeps place-block cooldowns per player in a static map from player name to a map of expiry time
 * in milliseconds to block id "type:data". addCooldown stores an expiry of now plus the configured
 * interval in seconds. hasCooldown scans the player's entries, drops expired ones and matches the
 * id ignoring case. getRemainTime reports the whole seconds left for a matching entry, and the
 * listener calls it after hasCooldown.
 */
package me.norrarel.destroyblocker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.entity.Player;

public class DestroyBlockerCooldownPlaceBlock {


	public static void addCooldown(Player player, String block_id) {
		String player_name = player.getName();
		list_timeout = list_cooldowns.get(player_name);
		if (list_timeout == null) {
			list_timeout = new HashMap<Long, String>();
		}
		// Example: with an interval of 5 at time 1000000 ms, the key stored is 1005000.
		list_timeout.put(System.currentTimeMillis() + DestroyBlocker.getInstance().getSettings().cooldownInterval * 1000L, block_id);
		list_cooldowns.put(player_name, list_timeout);
	}

	public static boolean hasCooldown(Player player, String block_id) {
		list_timeout = list_cooldowns.get(player.getName());
		if (list_timeout != null) {
			for (Iterator<Long> it = list_timeout.keySet().iterator(); it.hasNext();) {
				final long timeout = it.next().longValue();
				if (timeout < System.currentTimeMillis()) {
					it.remove();
					continue;
				}
				if (list_timeout.get(timeout).equalsIgnoreCase(block_id)) {
					return true;
				}
			}
		}
		return false;
	}

	public static int getRemainTime(Player player, String block_id) {
		list_timeout = list_cooldowns.get(player.getName());
		if (list_timeout != null) {
			for (long timeout : list_timeout.keySet()) {
				if (list_timeout.get(timeout).equalsIgnoreCase(block_id)) {
					// Integer division truncates, so 4999 ms left is reported as 4 seconds.
					return (int) ((timeout - System.currentTimeMillis()) / 1000);
				}
			}
		}
		return 0;
	}

	private final static Map<String, Map> list_cooldowns = new HashMap<String, Map>();
	private static Map<Long, String> list_timeout;

}
