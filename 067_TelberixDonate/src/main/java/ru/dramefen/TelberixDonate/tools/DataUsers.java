package ru.dramefen.TelberixDonate.tools;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.dramefen.TelberixDonate.TelberixDonate;

/**
 * Static holder for akyloffdata.yml; create must run before get or saveDataUsers, or usercfg is
 * still null.
 */
public class DataUsers {
    private static File userFile;

    private static File getUserFile(){
        return userFile;
    }

    private static FileConfiguration usercfg;

    private static boolean loadFailed;

    public static void create()
    {
        userFile = new File(TelberixDonate.getInstance().getDataFolder().getAbsolutePath(),"akyloffdata.yml");
        if (!userFile.exists()){
            userFile.getParentFile().mkdirs();
            // Copies the bundled default only when the file is missing, so an existing log is
            // never replaced.
            TelberixDonate.getInstance().saveResource("akyloffdata.yml", false);
        }
        usercfg = new YamlConfiguration();
        loadFailed = false;

        try {
            // On a failed load the error is printed, usercfg stays an empty configuration and saving is skipped.
            usercfg.load(userFile);
        } catch (IOException | InvalidConfigurationException e) {
            loadFailed = true;
            e.printStackTrace();
        }
    }
    public static FileConfiguration get(){
        return usercfg;
    }
    public static void saveDataUsers(){
        if (loadFailed) {
            return;
        }
        try {
            // Rewrites the whole file on each call after a successful load, at the same path create loaded.
            DataUsers.get().save(TelberixDonate.getInstance().getDataFolder() + File.separator + "akyloffdata.yml");
        } catch (IOException ee) {
            ee.printStackTrace();
        }
    }
}
