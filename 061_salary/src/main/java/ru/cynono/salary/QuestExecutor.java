package ru.cynono.salary;

import java.sql.SQLException;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class QuestExecutor implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(e.isCancelled()) {
			return;
		}
		checkMoveQuest(e.getPlayer());
		checkPlayQuest(e.getPlayer());
	}
	
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		if(e.getEntity().getKiller() != null) {
			checkKillQuest(e.getEntity().getKiller());
		}
	}
	
	/**
	 * Completes a quest once per player when the gap need-cpl is at most time. With time 0 this
	 * fires once cpl reaches need, so a counter that skips past need still completes.
	 */
	public boolean checkQuest(Player p, String quest, int cpl, int need, int time, int reward) {
		// A negative gap (cpl already above need) still completes; only a gap larger than time is rejected.
		if(!(need-cpl > time)) {
			// The Quests row is the only guard against paying the same quest twice.
			if(SQLManager.questComplete(p.getName(), quest)) {
				return false;
			}
			try {
				// The completion row is written before the reward, so an SQL error after this
				// point leaves the quest marked done with no salary added.
				SQLManager.addCompleteQuest(p.getName(), quest);
				SalaryPlayer sp = SQLManager.getPlayer(p.getName());
				sp.salary+=reward;
				SQLManager.updatePlayerInfo(sp);
				return true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}
	
	public void checkPlayQuest(Player p) {
		// PLAY_ONE_TICK is compared in ticks, so the configured hours go through getTicks; the
		// window of 10 ticks allows for a move event arriving a little after the threshold.
		if(checkQuest(p,"play",p.getStatistic(Statistic.PLAY_ONE_TICK),getTicks(Utils.getInt("play-quest.hours")),10, Utils.getInt("play-quest.reward"))) {
			Utils.sendMessage(p,"play-quest.message");
		}
	}
	
	public void checkKillQuest(Player p) {
		// Kills use a window of 0, so completion needs at least the configured kill count.
		if(checkQuest(p,"kills",p.getStatistic(Statistic.PLAYER_KILLS),Utils.getInt("kill-quest.kills"),0, Utils.getInt("kill-quest.reward"))) {
			Utils.sendMessage(p,"kill-quest.message");
		}
	}
	
	public void checkMoveQuest(Player p) {
		// Walking and sprinting distances in centimetres are summed; a window of 50 cm allows for
		// movement that overshoots the target between events.
		int moved = p.getStatistic(Statistic.WALK_ONE_CM)+p.getStatistic(Statistic.SPRINT_ONE_CM);
		if(checkQuest(p,"move",moved,Utils.getInt("walking-quest.walking"),50, Utils.getInt("walking-quest.reward"))) {
			Utils.sendMessage(p,"walking-quest.message");
		}
	}
	
	/**
	 * Converts hours to ticks at 20 ticks per second, e.g. 2 hours gives 2*60*60*20 = 144000. This
	 * is int arithmetic, so it overflows above roughly 29826 hours.
	 */
	public int getTicks(int hours) {
		int mins = hours*60;
		int sec = mins*60;
		int tick = sec*20;
		return tick;
	}
}
