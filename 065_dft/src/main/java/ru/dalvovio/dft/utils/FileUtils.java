/*
 * Resolves and creates files and folders, deletes and recreates files, and saves Bukkit
 * configurations, reporting save failures in the server log.
 */
package ru.dalvovio.dft.utils;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class FileUtils {

	
	/**
	 * Creates the whole folder tree if it is missing; a null fileName returns that folder.
	 */
	public static File getFile(File file, String fileName, boolean create) {
		if(!checkFile(file)){
			file.mkdirs();
		}
		if(fileName == null){
			return file;
		}
		File f = getFile(new StringBuilder(file.getPath()).append(File.separator).append(fileName).toString(), create);
		return f;
	}
	
	/**
	 * Returns null for a null or missing file; otherwise it leaves an empty file at the same
	 * absolute path.
	 */
	public static File removeAndCreateNewFile(File file){
		if(file != null && file.exists()){
			String path = file.getAbsolutePath();
			file.delete();
			return getFile(path, true);
		}else return null;
	}
	
	public static File getFile(String path, boolean create){
		File file = new File(path);
		if(create){
			if(!(checkFile(file))){
				try{
					// An IOException is ignored, so the returned File may still not exist.
					file.createNewFile();
				}catch(IOException e){
				}
			}
		}
		return file;
	}
	
	public static boolean checkFile(File file){
		if(file == null){
			return false;
		}if(file.exists()){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Save errors are logged.
	 */
	public static void saveCustomConfig(FileConfiguration config, File file){
		try {
			config.save(file);
		} catch (IOException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not save config to " + file, e);
		}
	}
	
}
