/*
 * Holds one sidebar layout, a title plus rows keyed by score, and draws it for a player. load
 * gives the rows descending scores. set builds a fresh scoreboard on the server thread, fills each
 * row's placeholders and splits it into team prefix, entry and suffix.
 */
package zalnovel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Board {
	
	private String displayName = "";
	private final HashMap rows = new HashMap();
	
	public Board(final String displayName, final List messages) {
		this.displayName = displayName;
		this.load(messages);
	}
	/**
	 * Scores count down from 9 and skip 0, so ten messages get 9 through 1 and then -1, and the
	 * sidebar keeps the config order from top to bottom.
	 */
	void load(final List messages) {
		int i = 9;
		for(final Iterator iterator = messages.iterator(); iterator.hasNext();) {
			final String message = (String) iterator.next();
			// score 0 is skipped
			if(i == 0)
				i--;
			this.rows.put(i, message);
			i--;
		}
	}
	
	public void set(final Player player) {
		// A zero-delay task moves the scoreboard work onto the server thread.
		new BukkitRunnable() {
			public void run() {
				try {
					Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
					Objective objective = scoreboard.registerNewObjective("GameBoard", "dummy");
					objective.setDisplaySlot(DisplaySlot.SIDEBAR);
					objective.setDisplayName(Utils.replace(player, displayName));
					// Each row gets its own team (GameBoard20, GameBoard21 and so on), which
					// Utils.parse uses to carry text past the entry's 16 characters.
					int teamNumber = 20;
					for(Iterator i = rows.keySet().iterator(); i.hasNext();) {
						final int row = (int) i.next();
						String message = (String) rows.get(row);
						message = Utils.replace(player, message);
						final String text = Utils.parse(scoreboard, message, "GameBoard" + teamNumber);
						objective.getScore(text).setScore(row);
						teamNumber++;
					}
					setScoreboard(player, scoreboard);
				} catch (IllegalArgumentException | IllegalStateException ex) {
					// If the build fails, the player keeps their previous scoreboard.
					return;
				}
			}
		}.runTaskLater(ZalnoVel.main, 0L);
	}
	private void setScoreboard(final Player player, final Scoreboard board) {
		// The task runs after set returns, so the player may have left by then.
		if(!player.isOnline())
			return;
		player.setScoreboard(board);
	}
	public void removeSidebar(final Player player) {
		player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
	}
}
