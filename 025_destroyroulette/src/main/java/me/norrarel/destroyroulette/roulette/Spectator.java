/*
 * Opens a live list of running roulettes for a spectator. An empty chest is shown first, then a
 * repeating task rebuilds it from the keys of plugin.roulette: one player head per running spin,
 * plus an exit item in the last slot. The task id is stored per spectator name in
 * spectator_task_id, so opening the list again replaces the earlier task.
 */
package me.norrarel.destroyroulette.roulette;

import me.norrarel.destroyroulette.DestroyRoulette;
import me.norrarel.destroyroulette.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Spectator {
    
    public static void openSpectator(Player player){
        DestroyRoulette plugin = DestroyRoulette.getInstance();
        final Config config = plugin.config;
        final String player_name = player.getName();
        final Inventory menu = Bukkit.createInventory(null, config.rouletteSpectatorItemsCount, config.rouletteSpectatorTitle);
        player.openInventory(menu);

        // The first run comes 1 tick after opening, then one run every 20 ticks.
        final int id = plugin.scheduler.runTaskTimer(plugin, new Runnable() {

            @Override
            public void run() {
                // The whole inventory is cleared and redrawn on each run, so finished spins drop
                // off at the next refresh.
                menu.clear();
                ItemStack item = new ItemStack(config.rouletteSpectatorExitId, 1, config.rouletteSpectatorExitData);
                ItemMeta exit_meta = item.getItemMeta();
                exit_meta.setDisplayName(config.rouletteSpectatorExitName);
                item.setItemMeta(exit_meta);
                menu.setItem(config.rouletteSpectatorItemsCount - 1, item);
                int i = 0;
                // Heads fill from slot 0. The keys are the exact player names that Roulette
                // registers, and they also set each skull's owner.
                for (String pl_name : plugin.roulette.keySet()) {
                    item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                    SkullMeta meta = (SkullMeta) item.getItemMeta();
                    meta.setDisplayName(config.rouletteSpectatorItemName.replace("{PLAYER}", pl_name));
                    meta.setOwner(pl_name);
                    item.setItemMeta(meta);
                    menu.setItem(i, item);
                    i++;
                    // The loop stops before the exit slot, so with 27 slots at most 26 heads are
                    // shown.
                    if (i >= config.rouletteSpectatorItemsCount-1) {
                        break;
                    }
                }
            }
        }, 1L, 20L).getTaskId();

        // An existing spectator task is cancelled before the new task's id takes the map entry.
        if (plugin.spectator_task_id.containsKey(player_name)) {
            plugin.scheduler.cancelTask(plugin.spectator_task_id.get(player_name));
        }
        plugin.spectator_task_id.put(player_name, id);
    }
}
