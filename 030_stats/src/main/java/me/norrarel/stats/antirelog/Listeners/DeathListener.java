package me.norrarel.stats.antirelog.Listeners;

import me.norrarel.stats.Stats;
import me.norrarel.stats.antirelog.Storage.DataBase;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * A dead player is out of combat.
 */
public class DeathListener implements Listener {

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        if (DataBase.isScheduled(player)) {
            Stats.stats_instance.getServer().getScheduler().cancelTask(DataBase.getTaskId(player));
            DataBase.removeTask(player);
        }
        DataBase.removeFromCombat(player);
        DataBase.removeLastDamager(player);
    }
}
