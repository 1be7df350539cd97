// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.scoreboard;

public interface ScoreboardManager {
    Scoreboard getMainScoreboard();

    Scoreboard getNewScoreboard();
}
