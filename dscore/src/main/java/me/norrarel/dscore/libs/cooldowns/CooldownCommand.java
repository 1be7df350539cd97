package me.norrarel.dscore.libs.cooldowns;

import org.bukkit.plugin.Plugin;

/**
 * The command cooldown of the older library, built with the plug-in that owns it.
 */
public class CooldownCommand extends me.norrarel.destroycore.libs.cooldowns.CooldownCommand {

	public CooldownCommand(Plugin plugin, int timeout, String permission_bypass) {
		super(timeout, permission_bypass);
	}
}
