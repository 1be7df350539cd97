/*
 * Handles every player death by respawning the player on a later tick and sending them the
 * configured death text. If a killer is known, it also sends the "messages.killer" text with the
 * killer's name in place of <player>.
 */
package ru.talvevio.nkdeath.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import ru.talvevio.nkdeath.Main;

public class PlayerListener implements Listener {
    /**
     * Read once when the class loads, so Main.onEnable must have set the instance before the
     * listener is created.
     */
    private static Main plugin = Main.getInstance();

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        if (!(e.getEntity() instanceof Player)) return;
        // Runs on the main thread after this handler returns, so the respawn happens outside the
        // death event.
        Bukkit.getScheduler().runTask(plugin, () -> {
            e.getEntity().getPlayer().spigot().respawn();
        });

        // Sent at once, before the scheduled respawn has run.
        Main.getInstance().sendMessage(e.getEntity().getPlayer(), Main.getInstance().getConfig().getString("messages.message"));

        Player player = e.getEntity().getPlayer();
        Player killer = player.getKiller();

        if (killer != null) {
            String killerMessage = Main.getInstance().getConfig().getString("messages.killer").replace("<player>", killer.getName());
            Main.getInstance().sendMessage(player, killerMessage);
        }
    }
}
