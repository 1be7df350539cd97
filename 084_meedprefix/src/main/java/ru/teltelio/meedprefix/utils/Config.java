package ru.teltelio.meedprefix.utils;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.teltelio.meedprefix.Main;

/**
 * Loads a YAML file from the data folder, copying the bundled default there first when missing.
 */
public class Config {
	public static FileConfiguration get(String name) {
		File file = new File(Main.inst.getDataFolder(), name);
		if(!file.exists()) {
			Main.inst.saveResource(name, false);
		}
		return YamlConfiguration.loadConfiguration(file);
	}
}
