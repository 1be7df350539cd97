package me.norrarel.destroycore.libs.cooldowns;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * Per player and command key: addCooldown starts the timeout, hasCooldown tells whether it still
 * runs. Sends nothing; callers send their own message.
 */
public class CooldownCommand {
	private final HashMap<String, Long> list_cooldowns = new HashMap<String, Long>();
	private final long timeout;
	private final String permission_bypass;

	public CooldownCommand(long timeout, String permission_bypass) {
		this.timeout = timeout;
		this.permission_bypass = permission_bypass;
	}

	public boolean hasCooldown(Player player, String command_name) {
		if (timeout <= 0 || player.hasPermission(permission_bypass)) return false;
		Long until = list_cooldowns.get(player.getName() + "=" + command_name);
		return until != null && until > System.currentTimeMillis();
	}

	public void addCooldown(Player player, String command_name) {
		list_cooldowns.put(player.getName() + "=" + command_name, System.currentTimeMillis() + timeout);
	}
}
