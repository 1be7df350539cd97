/*
 * Static helpers that send console messages prefixed with the plugin name and a level tag (none
 * for clear, then INFO, WARN, ERROR), each with its own leading & colour code, passed through
 * Utils.color; Tools.setInstance must run first.
 */
package ru.telberix.protect.Tools;

import org.bukkit.Bukkit;

public class Logger
{
    public static void clear(final String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&e(" + Tools.getInstance().getName() + ") " + text));
    }
    
    public static void info(final String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&e(" + Tools.getInstance().getName() + "/INFO) " + text));
    }
    
    public static void warn(final String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&6(" + Tools.getInstance().getName() + "/WARN) " + text));
    }
    
    public static void error(final String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&c(" + Tools.getInstance().getName() + "/ERROR) " + text));
    }
}
