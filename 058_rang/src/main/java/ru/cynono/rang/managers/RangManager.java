/*
 * Maps players to configured ranks. The rank order comes from the keys under rangs, the current
 * rank is stored in the Database, and kills come from the server's PLAYER_KILLS statistic.
 * Promotion moves one step along the list once the next rank's kills value is met.
 */
package ru.cynono.rang.managers;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;

import ru.cynono.rang.HoweRang;

public class RangManager {
    private HoweRang plugin;
    private ArrayList<String> ranks;

    public RangManager(HoweRang plugin) {
        this.plugin = plugin;
        ranks = new ArrayList<>();
        // Read once, so later edits to the rangs section are not seen by this list.
        ranks.addAll(plugin.getConfig().getConfigurationSection("rangs").getKeys(false));
    }

    public String getDefaultRank() {
        for (String rank : ranks) {
            // A missing kills value also reads as 0, so a rank without one can be chosen as the
            // default.
            if (plugin.getConfig().getInt("rangs." + rank + ".kills") == 0) {
                return rank;
            }
        }
        return "";
    }

    public int getKills(Player player) {
        return player.getStatistic(Statistic.PLAYER_KILLS);
    }

    public String getRank(Player player) {
        return plugin.getDatabase().getRank(player.getName());
    }

    public void update(Player player) {
        plugin.getDatabase().set(player.getName(), getNextRank(player));
    }

    public boolean isUpdate(Player player) {
        try {
            if (getNextRank(player) == null) {
                return false;
            }
            // Example: with ranks novice(0), fighter(10) and master(50), a novice with 12 kills
            // gets fighter as next rank. Since 10 <= 12, this returns true.
            return plugin.getConfig().getInt("rangs." + getNextRank(player) + ".kills") <= getKills(player);
        } catch (Exception e) {
        }
        return false;
    }

    public String getDisplayRank(Player player) {
        return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("rangs." + getRank(player) + ".display"));
    }

    public String getNextRank(Player player) {
        // Having the last rank means no promotion is left, and isUpdate treats null as false.
        if (ranks.get(ranks.size() - 1).equals(getRank(player))) {
            return null;
        }
        // A stored rank that is not in the list gives indexOf -1, so the first rank is returned.
        return ranks.get(ranks.indexOf(getRank(player)) + 1);
    }

}
