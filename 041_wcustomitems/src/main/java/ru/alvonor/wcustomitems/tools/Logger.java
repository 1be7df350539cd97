/*
 * Writes colored console lines tagged with the plugin name, the level, and an optional "(name) "
 * label taken from the second constructor.
 */
package ru.alvonor.wcustomitems.tools;

import org.bukkit.Bukkit;

public class Logger {
    private String name;
    public void error(String message) {
        // The name field is already empty or parenthesized with a trailing space, so it joins the
        // message directly.
        Bukkit.getConsoleSender().sendMessage(Utils.color("&c[" + Tools.getInstance().getName() + "/ERROR] " + name + message));
    }

    public void warn(String message) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&e[" + Tools.getInstance().getName() + "/WARN] " + name + message));
    }

    public void info(String message) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&b[" + Tools.getInstance().getName() + "/INFO] " + name + message));
    }

    public Logger() {
        name = "";
    }

    public Logger(String name) {
        this.name = "(" + name + ") ";
    }

}
