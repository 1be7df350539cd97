/*
 * Static helpers for plugins: creating the data folder, permission checks, listing help lines,
 * building alias arrays, and keeping a data-folder YAML file in step with the copy bundled in the
 * plugin jar. compareYaml drives that sync by calling compareKeys and saving, and Messages and
 * Settings call it before loading their files.
 */
package me.norrarel.libs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class Utils {
	
	public static boolean createDataFolder(Plugin plugin) {
		File folder = plugin.getDataFolder();
		String folder_name = folder.getName();
		Logger log = plugin.getLogger();
		
		if (!folder.exists()) {
			// mkdir creates only the last directory level; returns true when the folder already
			// existed or was created.
			if(!folder.mkdir()) {
				log.info("Не удалось создать папку данных \"".concat(folder_name).concat("\"."));
				return false;
			} else log.info("Создана папка данных \"".concat(folder_name).concat("\"."));
		}
		return true;
	}
	
	public static boolean hasPerm(CommandSender sender, String permission, Messages messages) {
		if (!sender.hasPermission(permission)) {
			// The denial text has {SENDER} replaced with the sender's name and is sent with the
			// prefix shown.
			messages.sendMsg(sender, messages.getMessage("not_have_permission").replace("{SENDER}", sender.getName()), true);
			return false;
		}
		return true;
	}
	
	/**
	 * Any-of check: true as soon as one permission matches; an empty array gives false.
	 */
	public static boolean hasPerms(CommandSender sender, String[] permissions) {
		boolean access_flag = false;
		
		for (String permission: permissions) {
			if (sender.hasPermission(permission)) {
				access_flag = true;
				break;
			}
		}
		return access_flag;
	}
	
	/**
	 * Each key is a permission and its value a help line; lines wrap with a two-space extra
	 * indent, in the map's iteration order.
	 */
	public static void sendHelpCommandItems(CommandSender sender, Map<String, String> command_map, Messages messages) {
		for (String key: command_map.keySet()) {
			if (sender.hasPermission(key)) {
				messages.sendMsg(sender, command_map.get(key), 0, 2, false);
			}
		}
	}
	
	/**
	 * The label used comes first, then the name and aliases that differ from it ignoring case; for
	 * example, name "warp", alias "w" and label "W" give ["W", "warp"].
	 */
	public static String[] getCommandAliases(JavaPlugin plugin, String command_name, String command_label) {
		List<String> aliases_list = new LinkedList<String>();
		aliases_list.add(command_label);
		for (String cmd: getCommandAliases(plugin, command_name)) if(!cmd.equalsIgnoreCase(command_label)) aliases_list.add(cmd);
		return aliases_list.toArray(new String[aliases_list.size()]);
	}
	
	public static String[] getCommandAliases(JavaPlugin plugin, String command_name) {
		List<String> aliases_list = new ArrayList<String>();
		aliases_list.add(command_name);
		aliases_list.addAll(plugin.getCommand(command_name).getAliases());
		return aliases_list.toArray(new String[aliases_list.size()]);
	}
	
	// Adds missing or mistyped keys from the new set to the old one and removes keys the new set no longer has
	public static boolean compareKeys(YamlConfiguration old_key_set, YamlConfiguration new_key_set) {
		Set<String> keys = new_key_set.getKeys(true);
		boolean is_change = false;
		
		for (String key: keys) {
			// Sections are skipped because getKeys(true) also lists their leaves. Only list versus
			// non-list shape is compared, so an existing value of the right shape is kept even if
			// it differs.
			if (!new_key_set.isConfigurationSection(key)) {
				if (new_key_set.isList(key)) {
					if (!old_key_set.contains(key)) {
						old_key_set.set(key, new_key_set.getStringList(key));
						is_change = true;
					} else {
						if (!old_key_set.isList(key)) {
							old_key_set.set(key, new_key_set.getStringList(key));
							is_change = true;
						}
					}
				} else {
					if (!old_key_set.contains(key)) {
						old_key_set.set(key, new_key_set.get(key));
						is_change = true;
					} else {
						if (old_key_set.isList(key)) {
							old_key_set.set(key, new_key_set.getString(key));
							is_change = true;
						}
					}
				}
			}
		}
		// Second pass: any path missing from the new set is set to null, which deletes it from the
		// old configuration.
		keys = old_key_set.getKeys(true);
		for (String key: keys) if (!new_key_set.contains(key)) {
			old_key_set.set(key, null);
			is_change = true;
		}
		return is_change;
	}
	
	/**
	 * Repeats reload, compare and save until a pass finds nothing to change, and returns true if
	 * any pass saved. With no bundled resource the new set is empty, so every key in the file is
	 * removed.
	 */
	public static boolean compareYaml(Plugin plugin, String file_name) {
		boolean is_change = true;
		boolean is_global_change = false;
		
		while (is_change) {
			is_change = false;
			File file = new File(plugin.getDataFolder(), file_name);
			YamlConfiguration file_data = YamlConfiguration.loadConfiguration(file);
			InputStream input_stream = plugin.getResource(file_name);
			YamlConfiguration new_file_data = ((input_stream == null) ? new YamlConfiguration() : YamlConfiguration.loadConfiguration(input_stream));
			
			if (compareKeys(file_data, new_file_data)) {
				try {
					file_data.save(new File(plugin.getDataFolder(), file_name));
					is_change = true;
					is_global_change = true;
				} catch (IOException ex) {
					// A failed save leaves is_change false, so the loop ends after logging.
					plugin.getLogger().severe("Не удалось обновить файл ".concat(file_name).concat(" ").concat(ex.toString()));
				}
			}
		}
		
		return is_global_change;
	}
	
}
