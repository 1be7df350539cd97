/*
 * Replies with the plugin's name and the version from its plugin description. Before that it
 * applies the same player-only permission check and per-player cooldown as CmdTop, under the
 * "version" cooldown key.
 */
package me.norrarel.destroyrank.commands;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdVersion {
	
	private static final String PERM = "destroyrank.version";

	public static void version(CommandSender sender) {
		DestroyRank plugin = DestroyRank.getInstance();
		Messages messages = plugin.messages;
		CooldownCommand cooldown = plugin.cooldown;
		
		boolean senderPlayer = sender instanceof Player;
		// Console senders skip both checks and always get the reply.
		if(senderPlayer) {
			Player player = (Player) sender;
			String nickname = player.getName();
			if(!player.hasPermission(PERM)){
				player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
				return;
			} else {
				if(cooldown.hasCooldown(player, "version")) {
					player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
					return;
				} else {
					cooldown.addCooldown(player, "version");
				}
			}
		}

		// Both values come from the running plugin instance and fill the version_format template.
		sender.sendMessage(messages.getMessage("commands.version.version_format").replace("{PLUGIN_NAME}", plugin.getName()).replace("{VERSION}", plugin.getDescription().getVersion()));
	}

}
