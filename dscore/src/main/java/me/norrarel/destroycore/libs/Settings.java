/*
 * Base settings class whose constructor syncs config.yml in the data folder with the plugin's
 * bundled copy, skipping keys under any ignore prefix, and logs when the file changed.
 */
package me.norrarel.destroycore.libs;

import org.bukkit.plugin.Plugin;

public class Settings
{
	private final Plugin plugin;
	private final String file_name;
	private final String[] ignore_keys;

	public Settings(Plugin plugin, String[] ignore_keys)
	{
		this.plugin = plugin;
		file_name = "config.yml";
		this.ignore_keys = ignore_keys;

		this.plugin.getLogger().info("Проверка конфига.");
		if (YamlUtils.compareYaml(this.plugin, file_name, this.ignore_keys))
			this.plugin.getLogger().info("Конфиг обновлён.");
	}
}
