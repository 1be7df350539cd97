package meed.studio.VCase.Utils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import meed.studio.VCase.Main;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

// config.yml and data.yml in the data folder, saved from the jar when absent.
public class Config {
	private static final Map<String, FileConfiguration> files = new HashMap<>();

	public static void init() {
		get("config.yml");
		get("data.yml");
	}
	public static FileConfiguration get(String name) {
		return files.computeIfAbsent(name, n -> {
			File f = new File(Main.inst.getDataFolder(), n);
			if (!f.exists()) Main.inst.saveResource(n, false);
			return YamlConfiguration.loadConfiguration(f);
		});
	}
	public static void save(String name) {
		try {
			get(name).save(new File(Main.inst.getDataFolder(), name));
		} catch (IOException e) {
			Logger.info(e.getMessage());
		}
	}
}
