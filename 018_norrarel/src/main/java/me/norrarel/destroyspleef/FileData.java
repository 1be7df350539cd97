package me.norrarel.destroyspleef;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import me.norrarel.libs.Messages;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Класс загрузки и сохранения файла с данными.
 */
public class FileData {

    /**
     * This object is shared by save and load. loadData replaces it, so a later save writes over
     * the loaded content.
     */
    private static YamlConfiguration data_file = new YamlConfiguration();

    /**
     * Метод сохранения данных региона в файл.
     *
     * @param world - имя мира региона
     * @param max_x - максимальная координата X
     * @param max_y - максимальная координата Y
     * @param max_z - максимальная координата Z
     * @param min_x - минимальная координата X
     * @param min_y - минимальная координата Y
     * @param min_z - минимальная координата Z
     */
    public static void saveData(String world, int max_x, int max_y, int max_z, int min_x, int min_y, int min_z) {
        DestroySpleef plugin = DestroySpleef.getInstance();
        Logger log = plugin.getLogger();
        Messages messages = plugin.messages;
        File file = new File(plugin.getDataFolder(), "spleef.yml");

        // If the file cannot be created, the method returns without saving.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException ex) {
                log.severe(messages.getMessage("file_save_error"));
                return;
            }
        }
        // The keys must match the ones loadData reads, for example max.x and min.z.
        data_file.set("world", world);
        data_file.set("max.x", max_x);
        data_file.set("max.y", max_y);
        data_file.set("max.z", max_z);
        data_file.set("min.x", min_x);
        data_file.set("min.y", min_y);
        data_file.set("min.z", min_z);

        try {
            data_file.save(file);
        } catch (IOException ex) {
            log.severe(messages.getMessage("file_save_error"));
        }
    }

    /**
     * Метод загрузки файла с данными.
     */
    public static void loadData() {
        DestroySpleef plugin = DestroySpleef.getInstance();
        File file = new File(plugin.getDataFolder(), "spleef.yml");
        // If the file is missing, the fields keep their current values. A missing key reads as 0,
        // and a missing world reads as null.
        if (file.exists()) {
            data_file = YamlConfiguration.loadConfiguration(file);
            plugin.region_world = data_file.getString("world", null);
            plugin.region_max_x = data_file.getInt("max.x", 0);
            plugin.region_max_y = data_file.getInt("max.y", 0);
            plugin.region_max_z = data_file.getInt("max.z", 0);
            plugin.region_min_x = data_file.getInt("min.x", 0);
            plugin.region_min_y = data_file.getInt("min.y", 0);
            plugin.region_min_z = data_file.getInt("min.z", 0);
        }
    }
}
