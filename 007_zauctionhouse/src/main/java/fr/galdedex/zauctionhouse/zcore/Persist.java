package fr.galdedex.zauctionhouse.zcore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fr.galdedex.zauctionhouse.zcore.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Saves and loads a settings object as JSON in the data folder, file named after its class. Static
 * fields are written too, so classes keeping their values in static fields persist them.
 */
public class Persist {

	private final ZPlugin plugin;
	private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
			.excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.VOLATILE).create();

	public Persist(ZPlugin plugin) {
		this.plugin = plugin;
	}

	public File getFile(Object object) {
		return new File(plugin.getDataFolder(), object.getClass().getSimpleName().toLowerCase() + ".json");
	}

	public void save(Object object) {
		File file = getFile(object);
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), gson.toJson(object).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			Logger.info("Unable to save " + file, Logger.LogType.ERROR);
		}
	}

	/**
	 * Reads the file when it exists (keys left out keep their default), then writes every key back
	 */
	public void load(Object object) {
		File file = getFile(object);
		if (file.exists())
			try {
				gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), object.getClass());
			} catch (IOException e) {
				Logger.info("Unable to load " + file, Logger.LogType.ERROR);
			}
		save(object);
	}

}
