/*
 * Stops void damage for players in worlds listed under the config's "worlds" section. It runs that
 * world's console commands, sends its "fell" message and cancels the damage.
 */
package ru.talvevio.nkvoid.events;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

import ru.talvevio.nkvoid.utils.Utils;

public class VoidListener implements Listener {

    @EventHandler
    public void onVoid(EntityDamageEvent e) {
        String world = e.getEntity().getWorld().getName();

        // Only top-level keys of "worlds" count, so a key "lobby" covers the world named "lobby".
        if (!Utils.getSection("worlds").contains(world))
            return;

        if (e.getEntity() instanceof Player && e.getCause().equals(EntityDamageEvent.DamageCause.VOID)) {
            List<String> command = Utils.getStringList("worlds." + world+".commands");

            if (command != null)
                command.forEach(x -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), x.replace("<player>", e.getEntity().getName())));

            Utils.sendMessage(e.getEntity(), Utils.getString("worlds." + world+".fell"));
            
            // Clears accumulated fall distance so no fall damage follows the cancelled void hit.
            e.getEntity().setFallDistance(0F);
            e.setDamage(0.0);
            e.setCancelled(true);
        }
    }

}
