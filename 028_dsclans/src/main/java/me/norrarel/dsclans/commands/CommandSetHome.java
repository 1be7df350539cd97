/*
 * Saves the sender's current position as the clan home, for leaders and moders only. The player,
 * permission, cooldown, clan and rank checks run first. When WorldGuard is loaded, the position is
 * then checked against the sender's build rights. Then the clan may be notified per config, the
 * sender is notified, and the world name, coordinates, yaw and pitch are stored.
 */
package me.norrarel.dsclans.commands;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import me.norrarel.dsclans.DsClans;
import me.norrarel.dsclans.clan.Clan;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandSetHome {

	private static final String PERM = "destroyclans.sethome";
	
	public static void setHome(CommandSender sender) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(DsClans.dsclans_msg.getMessage("command_only_available_players"));
			return;
		}
	
		Player player = (Player)sender;
		String nickname = player.getName();
		
		if(!player.hasPermission(PERM)) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("not_have_permission").replace("{SENDER}", nickname));
			return;
		}

		if(DsClans.dsclans_cooldowncmd.hasCooldown(player, "setHome")) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("cooldown_command").replace("{SENDER}", nickname));
			return;
		}
		
		DsClans.dsclans_cooldowncmd.addCooldown(player, "setHome");
		
		Clan clan = Clan.getClanByNickName(nickname);
		
		if(clan == null) {
			player.sendMessage(DsClans.dsclans_msg.getMessage("sender_not_member_clan").replace("{SENDER}", nickname));
			return;
		}

    	if(!(clan.isLeader(nickname) || clan.isModer(nickname))) {
    		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.sethome.can_only_leader_or_moder")
    				.replace("{SENDER}", nickname));
    		return;
    	}
    	
		// If WorldGuard is not loaded, or the plugin under that name is not a WorldGuardPlugin, wg
		// stays null and no region check is made.
		Plugin plg = Bukkit.getPluginManager().getPlugin("WorldGuard");
		WorldGuardPlugin wg = ( (plg != null) && (plg instanceof WorldGuardPlugin) ) ? (WorldGuardPlugin)plg : null;

		// The location is read once, so the position tested by canBuild is the same one saved.
		Location loc = player.getLocation();	
		
		if(wg != null) {
			// A player who may not build at this spot cannot set the home there. Nothing is saved
			// and no broadcast is sent.
			if(!wg.canBuild(player, loc)) {
				player.sendMessage(DsClans.dsclans_msg.getMessage("commands.sethome.can_not_set")
						.replace("{SENDER}", nickname));
				return;
			}
		}
		
		if(DsClans.dsclans_config.broadcastSethome)
			clan.broadcast(DsClans.dsclans_msg.getMessage("commands.sethome.broadcast").replace("{PLAYER}", nickname), nickname);
		
		player.sendMessage(DsClans.dsclans_msg.getMessage("commands.sethome.notify_self").replace("{SENDER}", nickname));
		
		clan.setHome(loc.getWorld().getName(), loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());		
	}
}
