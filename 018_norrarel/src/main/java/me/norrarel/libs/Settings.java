/*
 * Makes sure config.yml in the data folder has the keys of the bundled copy via Utils.compareYaml,
 * logs when it was rewritten, and then loads the file into a YamlConfiguration.
 */
package me.norrarel.libs;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Settings {
	private final Plugin plugin;
	private final String file_name;
	private YamlConfiguration settings = new YamlConfiguration();
	
	public Settings(Plugin plugin) {
		this.plugin = plugin;
		this.file_name = "config.yml";
		
		this.plugin.getLogger().info("Проверка конфига.");
		if(Utils.compareYaml(this.plugin, this.file_name)) this.plugin.getLogger().info("Конфиг обновлён.");
		File file = new File(this.plugin.getDataFolder(), this.file_name);
		settings = YamlConfiguration.loadConfiguration(file);
	}
	
}
