/*
 * Lets a player with the superbroadcast.use permission broadcast text to the whole server, using
 * the SUPER_BROADCAST.FORMAT template from config.
 */
package ru.dalvovio.dft.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.dalvovio.dft.DFT;

public class SuperBroadcastCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;

        if(!player.hasPermission("superbroardcast.use")) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', DFT.getInstance()
                    .getConfig().getString("PERMISSION_MESSAGE")));
            return false;
        }
        if(args.length == 0) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eСделать объявление в чат:"));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &c/sb &fтекст"));
            return false;
        }
        String format = DFT.getInstance().getConfig().getString("SUPER_BROADCAST.FORMAT");
        // The arguments are rejoined with single spaces, so repeated spaces in the typed text
        // collapse.
        String text = String.join(" ", args);
        // {player} is replaced before {message}, so a literal "{player}" typed in the text stays
        // as typed.
        format = format.replace("{player}", player.getName()).replace("{message}", text);
        // '&' colour codes are translated after substitution, so players can colour the broadcast
        // text.
        Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', format));
        return true;
    }
}
