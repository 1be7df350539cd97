/*
 * Handles the near command for players. It finds the sender's highest-priority permission group
 * and reads that group's search radius from the config. It then collects the other players in the
 * same world within that radius and replies with one configured entry per player, giving name,
 * whole-block distance and a direction icon. Invisible players are left out unless
 * SETTINGS.INVISIBILITY is true.
 */
package ru.norvolix.near.cmd;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

import ru.norvolix.near.AresNear;

public class NearCmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (!p.hasPermission("aresnear.allowuse")) {
				sender.sendMessage(prefix("PERMS"));
				return true;
			}
			List<Player> near = Lists.newArrayList();
			// A player whose groups match none of the server's groups gets a null group name, so
			// the key ends in "null"; a missing key reads as 0.
			int radius = AresNear.cfg.getInt("SETTINGS.GROUP_RADIUS."+getMaxPriorityGroup(p));
			for (Player p2 : p.getWorld().getPlayers()) {
				if (p.getLocation().distance(p2.getLocation()) <= radius && p2 != p) {
					if (!p2.hasPotionEffect(PotionEffectType.INVISIBILITY) || AresNear.cfg.getBoolean("SETTINGS.INVISIBILITY")) {
						near.add(p2);
					}
				}
			}
			if (near.isEmpty()) { sender.sendMessage(prefix("NO_PLAYERS")); return true; }
			String plrs = "";
			for (Player p2 : near) {
				int yaw;
				Location origin = p.getLocation();
			    Vector target = p2.getLocation().toVector();
			    origin.setDirection(target.subtract(origin.toVector()));
			    // Converts the bearing to the target into 45-degree steps relative to where the
			    // player faces, truncated toward zero. For example, facing yaw 90 with the target
			    // at bearing 0 gives (90 - 0) / 45 = 2, which Dir maps to LEFT.
			    yaw = (int) ((p.getLocation().getYaw() - origin.getYaw())/45);
			    String icon = AresNear.dir.getDirIcon(yaw);
			    if (!p2.isOnline()) continue;
			    int blocks = (int) p.getLocation().distance(p2.getLocation());
			    if (near.indexOf(p2) != 0) {
			    	plrs += ", "+AresNear.cfg.getString("MESSAGES.PLAYERS").replace("{blocks}", String.valueOf(blocks)).replace("{dir}", icon).replace("{player}", p2.getName()); continue;
			    }
			    plrs += AresNear.cfg.getString("MESSAGES.PLAYERS").replace("{blocks}", String.valueOf(blocks)).replace("{dir}", icon).replace("{player}", p2.getName());
			}
			plrs = ChatColor.translateAlternateColorCodes('&', plrs);
			sender.sendMessage(prefix("MSG").replace("{players}", plrs));
			return true;
		}
		// Non-player senders get false, so Bukkit shows the command's usage message.
		return false;
	}
	
	public String prefix(String msg) {
		return ChatColor.translateAlternateColorCodes('&', AresNear.cfg.getString("MESSAGES.PREFIX")+AresNear.cfg.getString("MESSAGES."+msg));
	}
	
	/**
	 * Picks the player's group that sits latest in the provider's full group list, treating a
	 * later index as higher priority. For example, with groups [default, vip, admin], a player in
	 * vip and default gets vip. Groups absent from that list never win, and null comes back when
	 * none match.
	 */
	public String getMaxPriorityGroup(Player p)
	{
		String[] groups = AresNear.perms.getPlayerGroups(p);
		List<String> priorities = Arrays.asList(AresNear.perms.getGroups());
		long highPriority = -1L;
		String gp = null;
		for (String group : groups) {
			if (priorities.indexOf(group) > highPriority)
			{
				highPriority = priorities.indexOf(group);
				gp = group;
			}
		}
		return gp;
	}

}
