/*
 * Reads the plugin configuration into public fields each time an instance is built. It writes the
 * default config if none exists, rereads the file, and copies the lists, the cooldown interval and
 * the messages. getListId turns each list entry into a "type:data" string in the same form the
 * listener builds: a bare number gets data 0, "*" stays as a wildcard, and entries that fail
 * number parsing are skipped with a warning.
 */
package me.norrarel.destroyblocker;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class DestroyBlockerSettings {

	FileConfiguration config;
	public List<String> blockListOp;
	public List<String> blockListPlayer;
	public List<String> cooldownListOp;
	public List<String> cooldownListPlayer;
	public int cooldownInterval;
	public String msgCooldown;
	public String msgBlocked;

	public DestroyBlockerSettings(DestroyBlocker instance) {
		instance.saveDefaultConfig();
		instance.reloadConfig();
		config = instance.getConfig();
		blockListOp = getListId("list.op");
		blockListPlayer = getListId("list.player");
		cooldownListOp = getListId("cooldown.list.op");
		cooldownListPlayer = getListId("cooldown.list.player");
		cooldownInterval = config.getInt("cooldown.interval");
		// Every '&' becomes '§', the colour-code character, including any '&' not meant as a code.
		msgCooldown = config.getString("messages.cooldown").replace("&", "§");
		msgBlocked = config.getString("messages.blocked").replace("&", "§");
	}

	private List<String> getListId(String path) {
		final List<String> tmp_list = new ArrayList<String>();
		// A missing path gives an empty list.
		for (Object tmp : config.getList(path, new ArrayList<Object>())) {
			try {
				final String[] tmp_array = ((String) tmp).split(":");
				// Parsing and printing the number again normalizes it; for example, "007:03"
				// becomes "7:3". Only the data part is trimmed before parsing.
				String id = String.valueOf(Integer.parseInt(tmp_array[0])) + ":";
				if (tmp_array.length > 1) {
					final String sub_id = tmp_array[1].trim();
					if (sub_id.equalsIgnoreCase("*")) {
						id += "*";
					} else {
						id +=  String.valueOf(Integer.parseInt(sub_id));
					}
				} else {
					// Example: "35" becomes "35:0", so it matches only data 0, not every variant.
					id = String.valueOf(Integer.parseInt(tmp_array[0])) + ":0";
				}
				tmp_list.add(id);
			} catch (NumberFormatException ex) {
				DestroyBlocker.getInstance().getLogger().warning("Неверный формат списка «" + path + "»!");
			}
		}
		return tmp_list;
	}
}
