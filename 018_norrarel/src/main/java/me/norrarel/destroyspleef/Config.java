/*
 * Loads two settings: regen_timer as an int defaulting to 0, and schematic_name as a string.
 * reloadConfig runs first, so each new Config rereads the file from disk.
 */
package me.norrarel.destroyspleef;

import me.norrarel.libs.Settings;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Создает конфиг.
 */
public class Config extends Settings {

    public int regenTimer;
    public String schematicName;

    /**
     * Конструктор, загружает основные настройки.
     *
     * @param plugin - основной класс
     */
    public Config(DestroySpleef plugin) {
        super(plugin);
        plugin.reloadConfig();
        FileConfiguration config = plugin.getConfig();
        regenTimer = config.getInt("regen_timer", 0);
        schematicName = config.getString("schematic_name");
    }

}
