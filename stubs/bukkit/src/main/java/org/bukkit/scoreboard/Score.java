// Stand-in for the Bukkit API type of this name (the real API cannot be had here).
package org.bukkit.scoreboard;

public interface Score {
    String getEntry();

    Objective getObjective();

    int getScore() throws IllegalStateException;

    void setScore(int score) throws IllegalStateException;

    boolean isScoreSet() throws IllegalStateException;

    Scoreboard getScoreboard();
}
