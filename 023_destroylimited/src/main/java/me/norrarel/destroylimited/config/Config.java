/*
 * Loads the plugin's numeric settings from config.yml. The Settings constructor first syncs the
 * file with the bundled copy, then the config is reloaded and each value is parsed from its string
 * form, with defaults used only for missing keys.
 */
package me.norrarel.destroylimited.config;

import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroycore.libs.Settings;

import org.bukkit.configuration.file.FileConfiguration;

public class Config  extends Settings
{
	//Дополнительные конфиги
	public int cooldownCommand;
	public int banCount;
	public int banTime;
	public int tempbanCount;
	public int tempbanTime;
	public int muteCount;
	public int muteTime;

	public Config(DestroyLimited plugin)
			throws NumberFormatException
	{
		// This must run before reloadConfig so that the reload reads the synced file; null means
		// no keys are exempt from the sync.
		super(plugin, null);

		plugin.reloadConfig();
		FileConfiguration config = plugin.getConfig();

		//Получение остальных данных
		cooldownCommand = Integer.parseInt(config.getString("settings.cooldown_command", "10000"));
		banCount = Integer.parseInt(config.getString("settings.ban.using", "15"));
		// The read value is multiplied by 60, so the default "35" gives 2100; a present but
		// non-numeric value throws NumberFormatException out of the constructor.
		banTime = Integer.parseInt(config.getString("settings.ban.time", "35")) * 60;
		tempbanCount = Integer.parseInt(config.getString("settings.tempban.using", "15"));
		tempbanTime = Integer.parseInt(config.getString("settings.tempban.time", "40")) * 60;
		muteCount = Integer.parseInt(config.getString("settings.mute.using", "20"));
		muteTime = Integer.parseInt(config.getString("settings.mute.time", "25")) * 60;
	}
}
