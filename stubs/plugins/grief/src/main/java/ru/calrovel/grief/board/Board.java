// Stand-in for the "Grief" core's sidebar (the real core can't be had): lines by score on a scoreboard of its own; a dynamic line
// keeps its text as the entry and shows the changing part as its team's suffix.
package ru.calrovel.grief.board;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.calrovel.grief.Grief;

public class Board {
    private final Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
    private final Objective objective = scoreboard.registerNewObjective("board", "dummy");
    private final Map<Integer, String> lines = new HashMap<>();
    private BukkitTask task;

    Board() {
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
    }

    public void setDisplayName(String displayName) {
        objective.setDisplayName(displayName);
    }

    public void setLine(int line, String text) {
        String old = lines.put(line, text);
        if (old != null) {
            scoreboard.resetScores(old);
        }
        objective.getScore(text).setScore(line);
    }

    public void setDynamicLine(int line, String text, String value) {
        Team team = scoreboard.getTeam("line" + line);
        if (team == null) {
            team = scoreboard.registerNewTeam("line" + line);
            team.addEntry(text);
            setLine(line, text);
        }
        team.setSuffix(value.length() > 16 ? value.substring(0, 16) : value);
    }

    /** Runs the task now and then every period ticks, until the board is replaced. */
    public void updater(Runnable task, long period) {
        this.task = Bukkit.getScheduler().runTaskTimer(Grief.getInstance(), task, 0L, period);
    }

    public void showTo(Player player) {
        player.setScoreboard(scoreboard);
    }

    void cancel() {
        if (task != null) {
            task.cancel();
        }
    }
}
