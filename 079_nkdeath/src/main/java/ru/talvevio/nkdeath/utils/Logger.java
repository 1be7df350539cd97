/*
 * Writes lines to the server console. empty() prints the text unchanged, while the other three
 * prefix it with a colour and "[<plugin name>/LEVEL]", which needs Main's instance to be set.
 */
package ru.talvevio.nkdeath.utils;

import org.bukkit.Bukkit;

import ru.talvevio.nkdeath.Main;

public class Logger {
    public static void empty(String line) {
        Bukkit.getConsoleSender().sendMessage(line);
    }
    public static void info(String line) {
        Bukkit.getConsoleSender().sendMessage("§9[" + Main.getInstance().getDescription().getName() + "/INFO] " + line);
    }
    public static void warn(String line) {
        Bukkit.getConsoleSender().sendMessage("§e[" + Main.getInstance().getDescription().getName() + "/WARN] " + line);
    }
    public static void error(String line) {
        Bukkit.getConsoleSender().sendMessage("§c[" + Main.getInstance().getDescription().getName() + "/ERROR] " + line);
    }
}
