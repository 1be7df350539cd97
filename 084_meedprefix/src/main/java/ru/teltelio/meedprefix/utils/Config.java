package ru.teltelio.meedprefix.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.teltelio.meedprefix.Main;

/**
 * Loads a YAML file from the data folder, copying the bundled default there first when missing, and
 * saves it back.
 */
public class Config {
	public static FileConfiguration get(String name) {
		File file = new File(Main.inst.getDataFolder(), name);
		if(!file.exists()) {
			Main.inst.saveResource(name, false);
		}
		return YamlConfiguration.loadConfiguration(file);
	}

	/** Writes the configuration back to the named file in the data folder. */
	public static void save(FileConfiguration config, String name) {
		try {
			config.save(new File(Main.inst.getDataFolder(), name));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
