/*
 * Fills board templates with combat and statistics values for a player and their current target,
 * looked up by the target's stored name.
 */
package ru.cynono.relog.board;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;

public class ReplaceUtil {
    public static String replaceVariables(Player player, String input){
        // Untracked players get the placeholder entry, so {time} renders as -1.
        RelogPlayer rp = RelogPlayer.getRelogPlayer(player);
        input = input.replace("{time}", String.valueOf(rp.getTime()));
        input = input.replace("{target}",rp.getTarget());
        // Target values render -1 when no online player has the stored name, such as the
        // placeholder target.
        input = input.replace("{target_hp}",String.valueOf(Bukkit.getPlayer(rp.getTarget()) == null ? -1 : getHealth(Bukkit.getPlayer(rp.getTarget()))));
        input = input.replace("{player}",rp.getPlayer().getName());
        input = input.replace("{hp}",getHealth(rp.getPlayer()));
        input = input.replace("{kills}",String.valueOf(rp.getPlayer().getStatistic(Statistic.PLAYER_KILLS)));
        input = input.replace("{death}",String.valueOf(rp.getPlayer().getStatistic(Statistic.DEATHS)));
        input = input.replace("{target_kills}",String.valueOf(Bukkit.getPlayer(rp.getTarget()) == null ? -1 : Bukkit.getPlayer(rp.getTarget()).getStatistic(Statistic.PLAYER_KILLS)));
        input = input.replace("{target_death}",String.valueOf(Bukkit.getPlayer(rp.getTarget()) == null ? -1 : Bukkit.getPlayer(rp.getTarget()).getStatistic(Statistic.DEATHS)));
        return input;
    }

    /**
     * Health is truncated, not rounded: 19.5 shows as 19.
     */
    private static String getHealth(Player player) {
        return String.valueOf((int) player.getHealth());
    }
}
