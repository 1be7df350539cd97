// Stand-in for the NametagEdit plug-in's API (the real plug-in can't be had): name-tag prefixes per player, shown through a team of the main scoreboard.
package ca.wacos.nametagedit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class NteHandler {
    private final Map<String, String> prefixes = new HashMap<>();

    void setPrefix(String player, String prefix) {
        prefixes.put(player.toLowerCase(), prefix);
        Player online = Bukkit.getPlayerExact(player);
        if (online != null) {
            applyTagToPlayer(online);
        }
    }

    /** Puts the player into his own team of the main scoreboard, carrying his stored prefix. */
    public void applyTagToPlayer(Player player) {
        Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
        String name = ("nte" + player.getName()).substring(0, Math.min(16, 3 + player.getName().length()));
        Team team = board.getTeam(name);
        if (team == null) {
            team = board.registerNewTeam(name);
        }
        team.setPrefix(prefixes.getOrDefault(player.getName().toLowerCase(), ""));
        team.addEntry(player.getName());
    }
}
