/*
 * Helpers that resolve files under a directory, create the directory or an empty file when asked,
 * and save Bukkit configurations.
 */
package ru.dalvovio.df.utils;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;

import org.bukkit.configuration.file.FileConfiguration;

public class FileUtils {
	
	/**
	 * Creates the directory chain if it is missing. With a null path it returns the directory;
	 * otherwise it resolves path beneath it and creates that file when create is set.
	 */
	public static File getFile(File file, String path, boolean create) {
		if (!checkFile(file)) {
			file.mkdirs();
		}
		if (path == null) {
			return file;
		}
		return getFile(file.getPath() + File.separator +path, create);
	}

	public static File removeAndCreateNewFile(File file) {
		if (file == null || !file.exists()) {
			return null;
		}
		String path = file.getAbsolutePath();
		// The old file is deleted now, so the returned file is a newly created, empty file at the
		// same path.
		file.delete();
		return getFile(path, true);
	}

	public static File getFile(String path, boolean create) {
		File file = new File(path);
		// An existing file is never truncated; only a missing one is created.
		if (create && !checkFile(file)) {
			try {
				file.createNewFile();
			}
			catch (IOException iOException) {}
		}
		return file;
	}

	public static boolean checkFile(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		return true;
	}

	public static void saveCustomConfig(FileConfiguration customConfig, File customConfigFile) {
		try {
			customConfig.save(customConfigFile);
		}
		catch (IOException iOException) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not save config to " + customConfigFile, iOException);
		}
	}

}
