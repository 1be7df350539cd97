/*
 * Caches config values; load fills haylocs with the saved hay spawn points that HayMethods reads
 * and appends to.
 */
package me.anka.lj.utils;

import java.util.List;

import me.anka.lj.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

    public static List<String> haylocs;

    public static void load() {

        FileConfiguration config = Main.getInstance().getConfig();
        haylocs = config.getStringList("hay spawn locations");

    }
}
