package mc.purestudio.mQuests;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    // Saves config.yml, gui.yml and data.yml from the jar into the data folder when they are absent.
    static void init() {
        Main.inst.getDataFolder().mkdirs();
        for (String name : new String[]{"config.yml", "gui.yml", "data.yml"}) {
            if (!new File(Main.inst.getDataFolder(), name).exists()) {
                Main.inst.saveResource(name, false);
            }
        }
    }

    static FileConfiguration get(String fileName) {
        return YamlConfiguration.loadConfiguration(new File(Main.inst.getDataFolder(), fileName));
    }

    static void save(FileConfiguration config, String fileName) {
        try {
            config.save(new File(Main.inst.getDataFolder(), fileName));
        } catch (IOException ex) {
            Bukkit.getLogger().severe("Could not save " + fileName + ": " + ex.getMessage());
        }
    }

}
