package me.norrarel.destroycore.libs.cooldowns;

import org.bukkit.entity.Player;

/**
 * A killer who killed the same victim less than the timeout ago is on cooldown for that victim.
 */
public class CooldownKillSamePlayer extends CooldownCommand {

	public CooldownKillSamePlayer(int timeout, String permission_bypass) {
		super(timeout, permission_bypass);
	}

	public boolean hasCooldown(Player killer, Player victim) {
		return hasCooldown(killer, victim.getName());
	}

	public void addCooldown(Player killer, Player victim) {
		addCooldown(killer, victim.getName());
	}
}
