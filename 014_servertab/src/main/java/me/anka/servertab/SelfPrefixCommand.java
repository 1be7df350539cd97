/*
 * Handles the prefixtab command. A player with the server.prefixtab permission sets a custom tab
 * prefix from the joined arguments, and Methods.setUniquePrefix applies it to a team named from
 * the player's rank. Senders that are not players are ignored without a reply.
 */
package me.anka.servertab;

import me.anka.servertab.utils.Methods;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SelfPrefixCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;
        Player player = (Player) sender;
        if (!player.hasPermission("server.prefixtab")) {
            player.sendMessage("§e[!] §fСмена префикса в табе доступна от §8☾§cСоздатель§8☽");
            return true;
        }
        if (args.length == 0) {
            player.sendMessage("§e[!] §fИспользование: §6/prefixtab префикс");
            return true;
        }
        // The length is checked on the joined text before & codes are converted, so 15 characters
        // pass and 16 are refused, and "a b" counts as 3.
        if (StringUtils.join(args, " ", 0, args.length).length() >= 16) {
            player.sendMessage("§e[!] §fМаксимальная длинна префикса в табе не должна привышать 16 символов!");
            return true;
        }
        // A trailing space is added so the prefix stands apart from the player name in the tab
        // list.
        Methods.setUniquePrefix(StringUtils.join(args, " ", 0, args.length) + " ", player);
        player.sendMessage("§e[!] §fПрефикс в табе " + StringUtils.join(args, " ", 0, args.length).replaceAll("&", "§") + " §fустановлен!");
        return true;
    }
}
