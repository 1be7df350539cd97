/*
 * Loads and saves YAML files in the plugin's data folder. A missing file is first copied from the
 * jar's bundled resource of the same name.
 */
package ru.alvonor.wcustomitems.tools;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
    public static void save(FileConfiguration file, String name) {
        try {
            // An IOException is only printed, so callers cannot tell a failed save from a
            // successful one.
            file.save(new File(Tools.getInstance().getDataFolder(), name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static FileConfiguration getFile(String name) {
        File file = new File(Tools.getInstance().getDataFolder(), name);
        if(!Tools.getInstance().getDataFolder().exists()) Tools.getInstance().getDataFolder().mkdir();
        // replace=false copies the bundled default only when no file exists, so user edits are
        // kept.
        if(!file.exists()) Tools.getInstance().saveResource(name, false);

        return YamlConfiguration.loadConfiguration(file);
    }
}
