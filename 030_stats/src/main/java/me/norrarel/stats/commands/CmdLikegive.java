/*
 * Handles /likegive [player], which grants a random number of likes to the named player or, with
 * no argument, to the sender. Each sender is limited by a cooldown of likegiveInterval
 * milliseconds, tracked in Stats.stats_instance.give_list. The cooldown is checked only after both
 * players are found, and the new timestamp is written only after likes are granted.
 */
package me.norrarel.stats.commands;

import me.norrarel.destroycore.libs.DateUtil;
import me.norrarel.stats.Stats;
import me.norrarel.stats.playerstats.PlayerStat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdLikegive implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            final Player player = (Player) sender;
            if (player.hasPermission("stats.stat.like.give")) {
                String target_name;

                if (args.length > 0)
                    target_name = args[0];
                else
                    target_name = sender.getName();

                if (Stats.stats_players.containsKey(target_name.toLowerCase()) && Stats.stats_players.containsKey(sender.getName().toLowerCase())) {
                    // Example: interval 3,600,000 and a last give 1,000,000 ms ago leave 2,600,000
                    // ms, shown as 2600 seconds.
                    if (Stats.stats_instance.give_list.containsKey(sender.getName().toLowerCase())) {
                        long player_time = Stats.stats_instance.give_list.get(sender.getName().toLowerCase()).longValue();
                        long timeout = System.currentTimeMillis() - player_time;

                        if (timeout < Stats.stats_config.likegiveInterval) {
                            long remain_time = (Stats.stats_config.likegiveInterval - timeout);
                            // The cast to int happens before the division, so the remaining
                            // milliseconds must fit in an int before being turned into seconds.
                            player.sendMessage("§4Вы уже выдали лайки. Теперь надо подождать §c" + DateUtil.getTimeToString((int) remain_time / 1000, true, 2));
                            return true;
                        }
                    }

                    PlayerStat targetStat = Stats.stats_players.get(target_name.toLowerCase());
                    // Gives a uniform value from likegiveMin to likegiveMax inclusive, e.g. min 3
                    // and max 7 give nextInt(5) + 3, which is 3 to 7; nextInt throws if max is
                    // below min.
                    int likes = Stats.stats_instance.rnd.nextInt(Stats.stats_config.likegiveMax - Stats.stats_config.likegiveMin + 1) + Stats.stats_config.likegiveMin;

                    int likecount = targetStat.getLikeCount() + likes;
                    targetStat.setLikeCount(likecount);

                    if (Bukkit.getOfflinePlayer(target_name).isOnline())
                        Bukkit.getPlayer(target_name).sendMessage("§6Вы получили " + likes + " лайков.");

                    // A failed lookup or an active cooldown returns earlier, so neither starts or
                    // resets the cooldown.
                    Stats.stats_instance.give_list.put(sender.getName().toLowerCase(), System.currentTimeMillis());

                    return true;
                } else
                    player.sendMessage("§4Игрок " + "§c" + target_name + " §4не найден!");

            } else
                player.sendMessage("§4У Вас нет разрешения для рандомной выдачи лайков!");
        } else
            sender.sendMessage("Эту команду нельзя выполнить из консоли!");

        return true;
    }
}
