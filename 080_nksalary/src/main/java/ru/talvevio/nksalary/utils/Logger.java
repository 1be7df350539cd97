/*
 * Writes console messages after Utils.color translates their colour codes. The empty method prints
 * the text as given, while info, warn and error prefix it with the plugin name taken from Main's
 * instance and a level tag, so those three work only once the plugin has been enabled.
 */
package ru.talvevio.nksalary.utils;

import org.bukkit.Bukkit;

import ru.talvevio.nksalary.Main;

public class Logger {

    public static void empty(String text){
        Bukkit.getConsoleSender().sendMessage(Utils.color(text));
    }

    public static void info(String text){
        Bukkit.getConsoleSender().sendMessage(Utils.color("§9[" + Main.getInstance().getDescription().getName() + "/INFO] " + text));
    }

    public static void warn(String text){
        Bukkit.getConsoleSender().sendMessage(Utils.color("§e[" + Main.getInstance().getDescription().getName() + "/WARN] " + text));
    }

    public static void error(String text){
        Bukkit.getConsoleSender().sendMessage(Utils.color("§c[" + Main.getInstance().getDescription().getName() + "/ERROR] " + text));
    }

}
