/*
 * Handles player deaths, joins and crafting, and holds the craft blocklist read from the plugin
 * config. load() fills the blocklist and stamps every online player into FreeCaseCommand's
 * cooldown map. Joins stamp the same map, and deaths schedule an automatic respawn. A craft whose
 * result type is on the list is cancelled after its viewers' inventories are closed. load() has to
 * run before any craft is handled, since onCraft reads the list it sets.
 */
package me.anka.lattycore.events;

import java.util.ConcurrentModificationException;
import java.util.List;

import me.anka.lattycore.Main;
import me.anka.lattycore.cmds.FreeCaseCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class MainListeners implements Listener {

    private static List<String> blockedItems;

    public static void load() {
        // Entries are compared with Material enum names such as DIAMOND_SWORD, exactly and
        // case-sensitively.
        blockedItems = Main.getInstance().getConfig().getStringList("blocked craft");
        loadPlayers();
    }

    public static void loadPlayers() {
        Bukkit.getOnlinePlayers().forEach(player -> {
            Long l = FreeCaseCommand.cooldown.put(player.getName(), System.currentTimeMillis());
        });
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();

        // 5L is five server ticks, a quarter second at the standard 20 ticks per second, so the
        // respawn happens after the death event has finished.
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> p.spigot().respawn(), 5L);
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        // This overwrites any earlier stamp, so the stored time is always the latest join, keyed
        // by player name.
        FreeCaseCommand.cooldown.put(player.getName(), System.currentTimeMillis());
    }

    //Блокировка крафта предметов из списка "blocked craft".
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onCraft(CraftItemEvent e) {

        List<HumanEntity> players = e.getViewers();

        if (blockedItems.contains(e.getRecipe().getResult().getType().toString())) {
            try {
                for (HumanEntity player : players) {
                    player.closeInventory();
                    player.sendMessage("§c§l[!] Данный предмет нельзя создать");
                }
            } catch (ConcurrentModificationException e1) {
            }
            e.setCancelled(true);
        }
    }

}
