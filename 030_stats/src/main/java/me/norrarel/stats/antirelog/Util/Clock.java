/*
 * Provides time helpers for anti-relog combat tagging, working in whole seconds, and schedules the
 * delayed cleanup tasks. scheduleDelayedMessage keeps at most one pending untag task per player:
 * it cancels the task ID recorded in DataBase and then registers the new one. Both scheduling
 * methods wait arPvpCommandFreezeDuration seconds, converted to server ticks.
 */
package me.norrarel.stats.antirelog.Util;

import java.util.Calendar;

import me.norrarel.stats.Stats;
import me.norrarel.stats.antirelog.Storage.DataBase;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Clock {

    public static long getTime() {
        // Seconds since the epoch, with the milliseconds dropped.
        return Calendar.getInstance().getTimeInMillis() / 1000L;
    }

    public static long getEnd() {
        return Clock.getTime() + Stats.stats_config.arPvpCommandFreezeDuration;
    }

    /**
     * Returns the time left rather than the time passed, e.g. current 100 and end 130 give 30; the
     * result is negative once end is behind us.
     */
    public static long getElapsed(long current, long end) {
        return end - current;
    }

    public static boolean isEnded(long end) {
        // Ended only strictly after the end second: at the end second the difference is 0, so this
        // still returns false.
        return Clock.getElapsed(Clock.getTime(), end) < 0L;
    }

    public static void scheduleDelayedMessage(final Player player) {
        if (DataBase.isScheduled(player)) {
            Stats.stats_instance.getServer().getScheduler().cancelTask(DataBase.getTaskId(player));
        }
        int id = Stats.stats_instance.getServer().getScheduler().scheduleSyncDelayedTask(Stats.stats_instance, new Runnable() {

            @Override
            public void run() {
                if (Stats.stats_config.arPvpTagMessageEnabled) {
                    player.sendMessage(Stats.stats_config.arPvpTagMessageUnTag.replace("&", "§"));
                }
                DataBase.removeFromCombat(player);
                DataBase.removeTask(player);
            }
        }, Stats.stats_config.arPvpCommandFreezeDuration * 20);
        DataBase.registerTask(player, id);
    }

    public static void scheduleRemoveEntity(final Player player, final Entity entity) {
        Stats.stats_instance.getServer().getScheduler().scheduleSyncDelayedTask(Stats.stats_instance, new Runnable() {

            @Override
            public void run() {
                // Entity IDs are compared so that the record is cleared only if the same entity is
                // still the last damager; a newer hit by a different entity stays.
                if (DataBase.containsLastDamager(player) && DataBase.getLastDamager(player).getEntityId() == entity.getEntityId()) {
                    DataBase.removeLastDamager(player);
                }
            }
        }, Stats.stats_config.arPvpCommandFreezeDuration * 20);
    }
}
