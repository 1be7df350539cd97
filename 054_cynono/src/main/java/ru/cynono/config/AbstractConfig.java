/*
 * Wraps one YAML file loaded through ConfigUtils and reads values from it. Strings and string
 * lists go through Utils.translateColor before they are returned.
 */
package ru.cynono.config;

import java.util.List;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

import ru.cynono.config.utils.ConfigUtils;
import ru.cynono.utils.Utils;

public abstract class AbstractConfig {
	protected FileConfiguration configuration;

	public AbstractConfig(String file) {
		configuration = ConfigUtils.getConfiguration(file);
	}

	public String getString(String path) {
		// A missing path returns null instead of being passed to translateColor. The value is
		// looked up twice, once to test it and once to read it.
		if (configuration.getString(path) == null) return null;
		return Utils.translateColor(configuration.getString(path));
	}

	public Set<String> getSection(String path) {
		// Passing false returns only the direct child keys of the section, not nested ones.
		return configuration.getConfigurationSection(path).getKeys(false);
	}

	public int getInt(String path) {
		return configuration.getInt(path);
	}

	public List<String> getStringList(String path) {
		return Utils.translateColor(configuration.getStringList(path));
	}

	public FileConfiguration getConfiguration(){
		return configuration;
	}
}
