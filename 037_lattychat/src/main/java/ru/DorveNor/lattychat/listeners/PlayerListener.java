/*
 * Handles each chat message by enforcing a three-second per-player cooldown and limiting
 * recipients to a radius unless the message starts with the global symbol. It builds the line from
 * the sender's group format, sends it to each recipient itself and cancels the original event. It
 * reads Configs fields and Main's timer, and Main's task clears the cooldown map.
 */
package ru.DorveNor.lattychat.listeners;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.DorveNor.lattychat.Main;
import ru.DorveNor.lattychat.datas.Configs;
import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PlayerListener implements Listener {

	// Here we will store players to not-repeatly-write

	private static Map<String, Long> cooldowns = new ConcurrentHashMap<>();

	@EventHandler(priority = EventPriority.LOWEST)
	public void onChat(AsyncPlayerChatEvent e) {
		if (e.isCancelled()) {
			return;
		}
		Player player = e.getPlayer();
		String displayName = player.getName();
		// Cooldowns are keyed by player name, and the message is blocked while an entry exists.
		if (cooldowns.containsKey(displayName)) {
			player.sendMessage(Configs.MSG);
			e.setCancelled(true);
			return;
		}

		String message = e.getMessage();

		// A message counts as global only in range mode. With range off, the symbol is left in the
		// text and the recipients are left unchanged.
		boolean global = message.startsWith(Configs.GLOBAL_SYMBOL) && Configs.RANGE;

		if (Configs.RANGE && !global) {
			// start remove receivers
			e.getRecipients().clear();
			Bukkit.getOnlinePlayers().forEach(p -> {
				if (p.getWorld() == player.getWorld()) {
					// Squared distances avoid a square root, so a radius of 50 compares against
					// 2500. The double cast keeps the square from overflowing int.
					if (p.getLocation().distanceSquared(player.getLocation()) <= (double) Configs.RADIUS * Configs.RADIUS) {
						e.getRecipients().add(p);
					}
				}
			});
		}

		if (global) {
			message = message.substring(Configs.GLOBAL_SYMBOL.length());
		}
		e.setMessage(message);

		// replace placeholders
		// prefix & suffix
		String format = getFormat(player, global);
		if (format.contains("%prefix%") || format.contains("%suffix%")) {
			  PermissionUser user = PermissionsEx.getPermissionManager().getUser(player);
			format = format.replace("%prefix%", user.getPrefix()).replace("%suffix%", user.getSuffix());
		}
		
		// message
        String msg = e.getMessage();
        msg = msg.replace("&", "§");
        msg = msg.replace("§k", "");
		// colors in message
		if (!player.hasPermission("chat.color")) {
			// Without the permission, § followed by a letter or digit is stripped.
			msg = msg.replaceAll("§[0-9A-z]", "");
		}
		// player's name
		format = format.replace("%player%", player.getName()).replace("&", "§");
		// placeholders of api
		format = PlaceholderAPI.setPlaceholders(player, format);
		// replace the message to format after placeholders so player text is not expanded
		format = format.replace("%message%", msg);
		// finally send this
		e.setCancelled(true);
		// Effectively final copy so the lambda can capture it.
		String finalFormat = format;
		e.getRecipients().forEach(p -> p.sendMessage(finalFormat));
		// Stores the expiry as the current timer plus 3, so the entry clears about three seconds
		// later.
		cooldowns.putIfAbsent(displayName, Main.getTimer() + 3L);
	}
	
	private String getFormat(Player player, boolean global) {
		PermissionUser user = PermissionsEx.getUser(player);
		// Only the first group of the user selects the format, and an unknown group name falls
		// back to the "default" entry.
		PermissionGroup pexGroup = user.getGroups()[0];
		// to string
		String group = pexGroup.getName();
		// start of array is local-chat, end is global-chat
		// choose needed format
		String[] format = Configs.GROUPS.containsKey(group) ? Configs.GROUPS.get(group) : Configs.GROUPS.get("default");
		
		// Index 1 holds the global format and index 0 the local one.
		return global ? format[1] : format[0];
	}
	
	public static Map<String, Long> getCooldowns() {
		return cooldowns;
	}

}
