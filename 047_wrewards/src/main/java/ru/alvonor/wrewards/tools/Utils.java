package ru.alvonor.wrewards.tools;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Utils {
	private static FileConfiguration config;

	/**
	 * Copies the bundled config.yml into the data folder on first use, then loads it from disk
	 * once and keeps it.
	 */
	public static FileConfiguration getConfig() {
		if(config != null) return config;
		File file = new File(Tools.getInstance().getDataFolder(), "config.yml");
		if(!file.exists()) Tools.getInstance().saveResource("config.yml", false);
		config = YamlConfiguration.loadConfiguration(file);
		return config;
	}

	public static String getString(String path) {
		return getConfig().getString(path);
	}

	public static String getMessage(String key) {
		return getConfig().getString("messages." + key);
	}

	/**
	 * The message is split on ';' into lines, each sent with the prefix; a null message throws.
	 */
	public static void sendMessage(CommandSender sender, String message) {
		for(String text : message.split(";")) {
			sender.sendMessage(color(getMessage("prefix") + text.replace("%player%", sender.getName())));
		}
	}

	public static String color(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	/**
	 * Runs each command as the console, with %player% replaced by the name.
	 */
	public static void execute(List<String> commands, String player) {
		commands.forEach(command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player)));
	}

	/**
	 * Splits seconds into days, hours, minutes and seconds, leaving out zero parts; 3725 gives 1
	 * hour, 2 minutes, 5 seconds. Zero gives the "time.now" text.
	 */
	public static String format(int seconds) {
		int days = seconds / 86400;
		int hours = (seconds % 86400) / 3600;
		int minutes = (seconds % 3600) / 60;
		int remainingSeconds = seconds % 60;

		StringBuilder message = new StringBuilder();

		if (days != 0) {
			message.append(getString("time.days").replace("%size%", days + "")).append(" ");
		}

		if (hours != 0) {
			message.append(getString("time.hours").replace("%size%", hours + "")).append(" ");
		}

		if (minutes != 0) {
			message.append(getString("time.minutes").replace("%size%", minutes + "")).append(" ");
		}

		if (remainingSeconds != 0) {
			message.append(getString("time.seconds").replace("%size%", remainingSeconds + "")).append(" ");
		}

		return !message.toString().trim().isEmpty() ? message.toString().trim() : getString("time.now");
	}
}
