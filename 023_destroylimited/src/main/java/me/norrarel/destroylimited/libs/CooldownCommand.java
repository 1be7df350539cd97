/*
 * Tracks cooldowns per player and per command. hasCooldown both tests and starts the cooldown,
 * keeping each expiry time in milliseconds in a map keyed by player name and command name.
 */
package me.norrarel.destroylimited.libs;

import java.util.HashMap;
import java.util.Locale;

import me.norrarel.destroycore.libs.Messages;

import org.bukkit.entity.Player;

public  class CooldownCommand
{
	private final HashMap<String, Long> list_cooldowns;
	private final long timeout;
	private final Messages messages;
	private final String permission_bypass;

	public CooldownCommand(long timeout, Messages messages, String permission_bypass)
	{
		this.list_cooldowns = new HashMap<String, Long>();
		this. timeout = timeout;
		this. messages = messages;
		this.permission_bypass = permission_bypass;
	}

	public boolean hasCooldown(Player player, String command_name)
	{
		// Senders with the bypass permission, or a timeout of zero or less, never get a cooldown
		// and leave no entry behind.
		if (!player.hasPermission(permission_bypass) && (timeout > 0)){
			String player_name = player.getName();
			String key = player_name + "=" + command_name;
			if (list_cooldowns.containsKey(key)){
				Long l = list_cooldowns.get(key);
				// An expired entry is dropped and the code falls through to record a new expiry.
				if (l < System.currentTimeMillis()){
					list_cooldowns.remove(key);
				} else {
					// The remaining milliseconds are shown as seconds with two decimals, e.g. 1234
					// ms left gives "1.23".
					messages.sendMsg(player,
							messages.getMessage("messages.cooldown_command").replace("{SENDER}", player_name)
									.replace("{TIME}", String.format(Locale.ENGLISH, "%.2f", ((double) l - System.currentTimeMillis()) / 1000)), true);
					return true;
				}
			}
			// Every call that returns false past the bypass check starts a fresh cooldown of
			// timeout milliseconds.
			list_cooldowns.put(key, System.currentTimeMillis() + timeout);
		}
		return false;
	}
}
