/*
 * Lazily loads data.yml once and caches it. Every set call writes the whole file straight away.
 */
package ru.alvonor.wcustomitems.tools;

import org.bukkit.configuration.file.FileConfiguration;

public class Data {
    private static FileConfiguration file;

    public static FileConfiguration getData() {
        if(file != null) return file;
        file = Config.getFile("data.yml");
        return file;
    }

    public static void set(String key, Object obj) {
        getData().set(key, obj);
        saveData();
    }

    public static void saveData() {
        Config.save(getData(), "data.yml");
    }
}
