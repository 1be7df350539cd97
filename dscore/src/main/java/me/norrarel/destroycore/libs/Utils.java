package me.norrarel.destroycore.libs;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class Utils {

	public static boolean createDataFolder(Plugin plugin) {
		File folder = plugin.getDataFolder();
		String folder_name = folder.getName();
		Logger log = plugin.getLogger();

		if (!folder.exists()) {
			if (!folder.mkdir()) {
				log.info("Не удалось создать папку данных \"".concat(folder_name).concat("\"."));
				return false;
			} else log.info("Создана папка данных \"".concat(folder_name).concat("\"."));
		}
		return true;
	}

	public static boolean hasPerm(CommandSender sender, String permission, Messages messages) {
		if (!sender.hasPermission(permission)) {
			messages.sendMsg(sender, messages.getMessage("not_have_permission").replace("{SENDER}", sender.getName()), true);
			return false;
		}
		return true;
	}

	/**
	 * True if the sender has at least one of the permissions.
	 */
	public static boolean hasPerms(CommandSender sender, String[] permissions) {
		for (String permission : permissions) {
			if (sender.hasPermission(permission)) return true;
		}
		return false;
	}

	public static boolean hasPlayer(CommandSender sender, Messages messages) {
		if (!(sender instanceof Player)) {
			messages.sendMsg(sender, messages.getMessage("player_only_command"), true);
			return false;
		}
		return true;
	}

	/**
	 * Each map key is a permission node, and its value is the help line shown to its holders.
	 */
	public static void sendHelpCommandItems(CommandSender sender, Map<String, String> command_map, Messages messages) {
		for (String key : command_map.keySet()) {
			if (sender.hasPermission(key)) messages.sendMsg(sender, command_map.get(key), 0, 2, false, true);
		}
	}

	/**
	 * The label first, then the command name and aliases not equal to it ignoring case.
	 */
	public static String[] getCommandAliases(JavaPlugin plugin, String command_name, String command_label) {
		List<String> aliases_list = new LinkedList<String>();
		aliases_list.add(command_label);
		List<String> names = new ArrayList<String>();
		names.add(command_name);
		names.addAll(plugin.getCommand(command_name).getAliases());
		for (String cmd : names) if (!cmd.equalsIgnoreCase(command_label)) aliases_list.add(cmd);
		return aliases_list.toArray(new String[aliases_list.size()]);
	}
}
