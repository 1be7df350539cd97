package me.anka.servertab;

import me.anka.servertab.utils.Config;
import me.anka.servertab.utils.Methods;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TabReload implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The config is read again, then the ranks and every team are rebuilt from it.
        Main.getInstance().reloadConfig();
        Config.load();
        Methods.load();
        Methods.setScoreboard();
        Methods.setPrefixes();
        sender.sendMessage("§e[!] §fКонфиг LattyTab перезагружен!");
        return true;
    }
}
