package me.norrarel.stats.antirelog.Listeners;

import me.norrarel.stats.Stats;
import me.norrarel.stats.antirelog.Loggers.LogHandler;
import me.norrarel.stats.antirelog.Storage.DataBase;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Quitting in combat: drops items, armour and experience (CombatLog.Drop.*) and queues the player.
 */
public class LogPrevention implements Listener {

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        if (!DataBase.isInCombat(player)) return;

        PlayerInventory inv = player.getInventory();
        Location loc = player.getLocation();
        if (Stats.stats_config.arPvpCombatLogDropItems) {
            ItemStack[] items = inv.getStorageContents();
            drop(loc, items);
            for (int i = 0; i < items.length; i++) inv.setItem(i, null);
        }
        if (Stats.stats_config.arPvpCombatLogDropArmor) {
            drop(loc, inv.getArmorContents());
            inv.setArmorContents(new ItemStack[4]);
        }
        if (Stats.stats_config.arPvpCombatLogDropExp) {
            player.setLevel(0);
            player.setExp(0);
            player.setTotalExperience(0);
        }

        if (DataBase.isScheduled(player)) {
            Stats.stats_instance.getServer().getScheduler().cancelTask(DataBase.getTaskId(player));
            DataBase.removeTask(player);
        }
        DataBase.removeFromCombat(player);
        DataBase.addToQueue(player);
        LogHandler.getInstance().log(player.getName() + " logged out in combat.");
    }

    private void drop(Location loc, ItemStack[] items) {
        for (ItemStack item : items) {
            if (item != null && item.getType() != Material.AIR) {
                loc.getWorld().dropItemNaturally(loc, item);
            }
        }
    }
}
