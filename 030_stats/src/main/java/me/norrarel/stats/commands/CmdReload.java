/*
 * Handles /statreload, which rebuilds the plugin configuration for senders with the
 * stats.stat.reload permission, including the console.
 */
package me.norrarel.stats.commands;

import me.norrarel.stats.Stats;
import me.norrarel.stats.config.StatsConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CmdReload implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.hasPermission("stats.stat.reload")) {
            sender.sendMessage("§6Перезагрузка плагина «§e" + Stats.stats_instance.getName() + "§6»...");
            // Only the config object is replaced; the data source, listeners and stats_players
            // stay as they are, and the new values apply to code that reads Stats.stats_config
            // afterwards.
            Stats.stats_config = new StatsConfig(Stats.stats_instance);
            sender.sendMessage("§6Плагин перезагружен.");
        } else {
            sender.sendMessage("§4У Вас нет разрешения для перезагрузки плагина!");
        }
        return true;
    }
}
