/*
 * Loads a YAML file from the plugin's data folder. If the file is absent, the bundled resource of
 * the same name is copied there first; passing false to saveResource never overwrites an existing
 * file.
 */
package ru.cynono.config.utils;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.cynono.effect.TrustEffect;

public class ConfigUtils {
	public static FileConfiguration getConfiguration(String name) {
		File file = new File(JavaPlugin.getProvidingPlugin(TrustEffect.class).getDataFolder(), name);

		if (!file.exists()) {
			JavaPlugin.getProvidingPlugin(TrustEffect.class).saveResource(name, false);
		}

		return YamlConfiguration.loadConfiguration(file);
	}
}
