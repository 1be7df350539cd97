/*
 * Caches the tab header and footer, with & codes turned into §, and the refresh delay in seconds
 * from the config; Methods.setTabList reads these statics, so load must run first.
 */
package me.anka.servertab.utils;

import me.anka.servertab.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    static String header, footer;
    static int delay;

    public static void load(){
        FileConfiguration configuration = Main.getInstance().getConfig();

        header = configuration.getString("tab.header").replaceAll("&", "§");
        footer = configuration.getString("tab.footer").replaceAll("&", "§");
        delay = configuration.getInt("tab.delay");
    }

}
