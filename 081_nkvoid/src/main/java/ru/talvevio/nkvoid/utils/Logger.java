/*
 * Sends colored text to the server console. info, warn and error prefix the plugin name from
 * Main's instance, so they need the plugin enabled; empty prints the text alone.
 */
package ru.talvevio.nkvoid.utils;

import org.bukkit.Bukkit;

import ru.talvevio.nkvoid.Main;

public class Logger {

    public static void empty(String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color(text));
    }

    public static void info(String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("§9[" + Main.getInstance().getDescription().getName() + "/INFO] " + text));
    }

    public static void warn(String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("§e[" + Main.getInstance().getDescription().getName() + "/WARN] " + text));
    }

    public static void error(String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("§c[" + Main.getInstance().getDescription().getName() + "/ERROR] " + text));
    }

}
