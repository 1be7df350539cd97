/*
 * Gives each fighter a private sidebar scoreboard showing config lines with the enemy, prize and
 * player name filled in. A repeating task rebuilds the sidebar every 40 ticks. The tasks map keeps
 * each fighter's task under their name, so Main.onStop and Fight.onQuit can cancel it when the
 * fight ends.
 */
package me.cyrelia.duels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class FightScoreboard {
	/**
	 * Maps a player name to their refresh task. An entry is added by apply and removed when the
	 * fight ends.
	 */
	static HashMap<String, BukkitTask> tasks = new HashMap<>();

	public static void apply(Player p, String enemy, double price) {
		final Main plugin = Main.getInstance();

		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();

		Objective objective = sb.registerNewObjective("fs", "");

		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(text(plugin.cfg.getString("Scoreboard.title")));

		List<String> lines = new ArrayList<>();

		for (String line : plugin.cfg.getStringList("Scoreboard.lines")) {
			lines.add(line);
		}

		// The sidebar sorts by descending score, so the list is reversed and each line's new index
		// is used as its score. For example, with 3 config lines the first gets score 2 and shows
		// at the top.
		Collections.reverse(lines);

		for (String line : lines) {
			String trueLine = line;

			trueLine = trueLine.replace("#enemy#", enemy);
			trueLine = trueLine.replace("#prize#", String.valueOf(price));
			trueLine = trueLine.replace("#name#", p.getName());

			Score s = objective.getScore(text(trueLine));
			s.setScore(lines.indexOf(line));
		}

		// The first run is after 40 ticks and later runs come every 40 ticks, which is two seconds
		// at the normal 20 ticks per second.
		tasks.put(p.getName(), Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
			public void run() {
				update(enemy, p, price, sb);
			}
		}, 40L, 40L));

		p.setScoreboard(sb);
	}

	public static void changeToDefaultSB(Player p) {
		p.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
	}

	public static void update(String enemy, Player p, double price, Scoreboard sb) {
		Main plugin = Main.getInstance();

		Objective objective = sb.getObjective("fs");

		// All old entries are cleared before the lines are added again, so a line whose text
		// changed does not stay behind next to its new version.
		for (String entry : sb.getEntries()) {
			sb.resetScores(entry);
		}

		List<String> lines = new ArrayList<>();

		for (String line : plugin.cfg.getStringList("Scoreboard.lines")) {
			lines.add(line);
		}

		Collections.reverse(lines);

		for (String line : lines) {
			String trueLine = line;

			trueLine = trueLine.replace("#enemy#", enemy);
			trueLine = trueLine.replace("#prize#", String.valueOf(price));
			trueLine = trueLine.replace("#name#", p.getName());

			Score s = objective.getScore(text(trueLine));
			s.setScore(lines.indexOf(line));

		}

	}

	private static String text(String str) {

		return ChatColor.translateAlternateColorCodes('&', str);

	}

}
