/*
 * Tracks per-player command cooldowns as expiry timestamps in milliseconds, keyed by command text.
 * A static map holds one Cooldown per player name, and both constructors register themselves
 * there, so getUserCooldown returns the same object on later calls and creates one on first use.
 * Callers check hasCooldown, show getErrorMessage while it is active, and call addCooldown after a
 * successful run.
 */
package ru.dalvovio.df;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import ru.dalvovio.df.utils.DateUtil;

public class Cooldown {

	private static Map<String, Cooldown> users = new HashMap<>();
	private String playerName;
	private Map<String, Long> cooldowns = new HashMap<>();

	public Cooldown(final String playerName, final Long cooldown, final String cmd) {
		this.playerName = playerName;
		this.cooldowns.put(cmd, System.currentTimeMillis() + cooldown * 1000L);
		users.put(playerName, this);
	}

	public Cooldown(final String playerName) {
		this.playerName = playerName;
		users.put(playerName, this);
	}

	public void addCooldown(final Long cooldown, final String cmd) {
		cooldowns.remove(cmd);
		// Expiry is now plus seconds times 1000; for example, a cooldown of 5 at time 1000000
		// gives 1005000.
		cooldowns.put(cmd, System.currentTimeMillis() + cooldown * 1000L);
	}

	public boolean checkCmds(final String command) {
		for (final String cmd : cooldowns.keySet())
			if (cmd.toLowerCase().equals(command))
				return true;
		return false;
	}

	public String getErrorMessage(final String command) {
		for (final String cmd : cooldowns.keySet())
			if (cmd.equalsIgnoreCase(command))
				return ChatColor.translateAlternateColorCodes('&', "&4Команда будет доступна через:&e" + DateUtil.getTime(cooldowns.get(cmd) - System.currentTimeMillis(), 3, false));
		return "";
	}

	/**
	 * Only the first key that matches ignoring case decides the result. An expired entry stays in
	 * the map and simply yields false.
	 */
	public boolean hasCooldown(final String command) {
		for (final String cmd : cooldowns.keySet())
			if (cmd.equalsIgnoreCase(command))
				if (cooldowns.get(cmd) > System.currentTimeMillis())
					return true;
				else
					return false;
		return false;
	}

	public static Cooldown getUserCooldown(final Player player) {
		return getUserCooldown(player.getName());
	}

	public static Cooldown getUserCooldown(final String playerName) {
		if (users.containsKey(playerName))
			return users.get(playerName);
		return new Cooldown(playerName);
	}

	public String getName() {
		return playerName;
	}

}
