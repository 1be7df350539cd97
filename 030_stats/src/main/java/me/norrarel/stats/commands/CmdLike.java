/*
 * Handles /like, which lets a player give one like to another player, once per target. The checks
 * run in order: console sender, permission, at least one hour since first join, a target argument,
 * both players present in stats_players, and not liking oneself. Only then is the target's count
 * raised and the target recorded in the liker's list.
 */
package me.norrarel.stats.commands;

import java.util.List;

import me.norrarel.stats.Stats;
import me.norrarel.stats.playerstats.PlayerStat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdLike implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            final Player player = (Player) sender;
            if (player.hasPermission("stats.stat.like")) {
                String nick = player.getName();

                // getFirstPlayed is in epoch milliseconds; 60 * 60 * 1000 = 3,600,000 ms, or one
                // hour.
                if (System.currentTimeMillis() - player.getFirstPlayed() < 60 * 60 * 1000) {
                    player.sendMessage("§cДля того, чтобы ставить лайки, нужно провести на сервере не менее 1 часа.");
                    return true;
                }

                if (args.length > 0) {
                    // Lowercased so it matches the stats_players keys and the entries stored in
                    // the like list.
                    String targetNick = args[0].toLowerCase();
                    // If the liker has no entry either, the sender also gets the "not found"
                    // message for the target.
                    if (Stats.stats_players.containsKey(targetNick) && Stats.stats_players.containsKey(nick.toLowerCase())) {
                        if (!nick.equalsIgnoreCase(targetNick)) {
                            PlayerStat stat = Stats.stats_players.get(nick.toLowerCase());
                            PlayerStat targetStat = Stats.stats_players.get(targetNick);
                            List<String> list = stat.getLikeNicks();
                            // The list holds lowercase nicks of players already liked, so a second
                            // /like for the same target is refused, in any letter case.
                            if (!list.contains(targetNick)) {
                                int likecount = targetStat.getLikeCount() + 1;
                                targetStat.setLikeCount(likecount);
                                list.add(targetNick);
                                // The same list object is passed back after the add so that
                                // PlayerStat records the change.
                                stat.setLikeNicks(list);

                                player.sendMessage("§6Вы поставили лайк игроку §5" + targetStat.getNickname());

                                // Bukkit's getPlayer returns null for offline players, so online
                                // status is checked before the message is sent.
                                if (Bukkit.getOfflinePlayer(targetNick).isOnline()) {
                                    Bukkit.getPlayer(targetNick).sendMessage("§b+1 LIKE §7от §e" + nick);
                                }

                            } else {
                                player.sendMessage("§4Вы уже лайкали этого игрока!");
                            }
                        } else {
                            player.sendMessage("§4Нельзя поставить лайк самому себе!");
                        }

                    } else {
                        player.sendMessage("§4Игрок " + "§c" + targetNick + " §4не найден!");
                    }
                } else {
                    player.sendMessage("§4Необходимо указать ник игрока!");
                }
            } else {
                player.sendMessage("§4У Вас нет разрешения для использования лайков!");
            }
        } else {
            sender.sendMessage("Эту команду нельзя выполнить из консоли!");
        }

        return true;
    }
}
