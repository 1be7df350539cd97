/*
 * Keeps per-case LuckyPlayer records in step with joins and quits, guards the shared case chest in
 * Config.chest, and pushes other players away from it while a case runs. On join a record is
 * created for each key under "cases" that lacks one, and on quit each existing one is removed. A
 * click on the ender chest standing at Config.chest's block is cancelled and opens the case menu
 * from Main, unless the chest is already working. On every move, a player in the chest's world and
 * within RANGE blocks of it is launched backward if the chest is working and someone else opened
 * the case.
 */
package ru.torverex.LuckyAPI.listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

import ru.torverex.LuckyAPI.Config;
import ru.torverex.LuckyChest;
import ru.torverex.LuckyPlayer;
import ru.torverex.Main;

public class ChestListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        for(String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
            if(LuckyPlayer.isNull(e.getPlayer(), s)) {
                new LuckyPlayer(e.getPlayer(), s);
            }
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        for(String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
            if(!LuckyPlayer.isNull(e.getPlayer(), s)) {
                LuckyPlayer.removeLPlayer(e.getPlayer(), s);
            }
        }
    }

    /**
     * MONITOR runs after the other handlers, yet the event is still cancelled here so the normal
     * ender chest screen does not open on the case block.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerInteract(PlayerInteractEvent e) {
        // Clicks on air have no block, so they stop here.
        if(e.getClickedBlock() == null) return;

        if(e.getClickedBlock().getType() == Material.ENDER_CHEST) {
            if(e.getClickedBlock().getLocation().getBlock().equals(Config.chest.getLocation().getBlock())) {
                e.setCancelled(true);
                if(!Config.chest.isWork()) {
                    Main.get().getBInventory().openPlayer(e.getPlayer());
                }
            }
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        // The loop runs once per case, so with several cases that each have another opener a
        // player can be pushed more than once in one move event.
        for (String s : Config.getConfigSettings().getConfigurationSection("cases").getKeys(false)) {
            LuckyChest luckyChest = Config.get(s);
            Player player = e.getPlayer();
            // The world names are compared first because Bukkit's Location.distance throws when
            // the two locations lie in different worlds.
            if(player.getWorld().getName().equals(Config.chest.getLocation().getWorld().getName())
                    && player.getLocation().distance(Config.chest.getBlock().getLocation()) <= Main.get().getConfig().getDouble("RANGE")) {
                if(Config.chest.isWork() && luckyChest.getPlayer() != null && !luckyChest.getPlayer().getName().equals(player.getName())) {
                    // The vector is the player's look direction reversed and has length 1. For
                    // example, yaw 0 with pitch 0 faces +Z and gives (0, 0, -1), and pitch 90
                    // (looking down) gives y = 1, which lifts the player.
                    double x = Math.sin(Math.toRadians(player.getLocation().getYaw())) * Math.cos(Math.toRadians(player.getLocation().getPitch()));
                    double z = -Math.cos(Math.toRadians(player.getLocation().getYaw())) * Math.cos(Math.toRadians(player.getLocation().getPitch()));
                    double y = Math.sin(Math.toRadians(player.getLocation().getPitch()));

                    e.getPlayer().setVelocity(new Vector(x, y, z));
                }
            }
        }
    }
}
