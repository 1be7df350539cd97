/*
 * Bukkit plugin entry point. On enable it stores itself in a static field so other classes can
 * reach its config and data folder, and binds the donate command to its executor. It then prepares
 * the user data file, writes the default config if none exists and prints startup lines to the
 * console.
 */
package ru.dramefen.TelberixDonate;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import ru.dramefen.TelberixDonate.commands.DonateCommand;
import ru.dramefen.TelberixDonate.tools.DataUsers;
import ru.dramefen.TelberixDonate.tools.Utils;

public class TelberixDonate extends JavaPlugin {

    private static TelberixDonate instance;

    public static TelberixDonate getInstance()
    {
        return instance;
    }
    @Override
    public void onEnable()
    {
        // This is set before DataUsers.create, which calls getInstance for the data folder and
        // would otherwise get null.
        instance = this;
        ConsoleCommandSender send = Bukkit.getConsoleSender();
        this.getCommand("akyloffdonate").setExecutor(new DonateCommand());
        DataUsers.create();
        this.saveDefaultConfig();
        send.sendMessage("");
        send.sendMessage(Utils.color("&a| &fPlugin &eTelberixDonate &8| &fVersion &e" + this.getDescription().getVersion()));
        send.sendMessage(Utils.color("&a| &fDeveloper &eplugindev &8- &6plugindev.example"));
        send.sendMessage("");

        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
    }
}
