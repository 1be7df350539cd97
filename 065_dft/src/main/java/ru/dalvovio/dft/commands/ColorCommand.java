/*
 * Lets a player set or clear a chat color stored in their PlayerData. With no arguments it shows
 * usage and, if a color is set, the current value; reset clears it; any other first argument is
 * lowercased and accepted only if it fully matches the regular expression under COLOR.MATH,
 * otherwise the list under COLOR.COLORS is shown. Arguments after the first are ignored.
 */
package ru.dalvovio.dft.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.dalvovio.dft.DFT;
import ru.dalvovio.dft.PlayerData;

public class ColorCommand
implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player))
			return false;
		Player player = (Player)sender;
		if (!player.hasPermission("color.chat")) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("PERMISSION_MESSAGE")));
			return false;
		}
		PlayerData data = DFT.getInstance().getPlayerData(player.getName());
		if (args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0446\u0432\u0435\u0442: &c/color ") + "&6&l");
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0421\u0431\u0440\u043e\u0441\u0438\u0442\u044c \u0446\u0432\u0435\u0442: &c/color reset"));
			if (data.hasColor()) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0412\u0430\u0448 \u0446\u0432\u0435\u0442: " + data.getColor()) + data.getColor());
			}
			return false;
		}
		// Checked case-insensitively before the regex, so reset itself can never be stored as a
		// color.
		if (args[0].equalsIgnoreCase("reset")) {
			if (data.hasColor()) {
				// Clears the stored value; the config reset message is sent only when a color was
				// actually set.
				data.setColor("");
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("COLOR.MESSAGE_RESET")));
				return true;
			}
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u0423 \u0432\u0430\u0441 \u0443\u0436\u0435 \u0441\u0431\u0440\u043e\u0448\u0435\u043d \u0446\u0432\u0435\u0442!"));
			return false;
		}
		// Lowercasing first means the config pattern only needs lowercase forms, and
		// String.matches requires the whole argument to match the pattern, not just part of it.
		String color = args[0].toLowerCase();
		if (!color.matches(DFT.getInstance().getConfig().getString("COLOR.MATH"))) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c\u0412\u044b \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0435 \u043d\u0435\u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u044b\u0435 \u0441\u0438\u043c\u0432\u043e\u043b\u044b!"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c\u0414\u043e\u0441\u0442\u0443\u043f\u043d\u043e: &f") + DFT.getInstance().getConfig().getString("COLOR.COLORS"));
			return false;
		}
		data.setColor(color);
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance().getConfig().getString("COLOR.MESSAGE")));
		return true;
	}
}
