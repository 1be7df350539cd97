/*
 * Uses up the Meanie ability when its holder dies. The ability is deleted from MySQL and the
 * shared map, and every dropped stack whose material name contains "DIAMOND" is turned to AIR. All
 * other drops are left as they are.
 */
package ru.telberix.abilities.listener;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.Meanie;

public class MeanieListener implements Listener {

    private Main plugin;

    public MeanieListener(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * The ability is spent on any death of the holder, whatever the cause.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void death(PlayerDeathEvent event) {
        Player player = event.getEntity();
        UUID uuid = player.getUniqueId();

        if (!plugin.getAbilities().containsKey(uuid)) {
            return;
        }

        Ability ability = plugin.getAbilities().get(uuid);
        if (!(ability instanceof Meanie)) {
            return;
        }

        plugin.getMySQL().removePlayer(uuid, ability);
        plugin.getAbilities().remove(uuid);

        // The check is a substring match, so DIAMOND, DIAMOND_SWORD and DIAMOND_BLOCK all match.
        // The stacks are changed in place and the drop list itself is never modified.
        for (ItemStack items: event.getDrops()) {
            String item = items.getType().name();
            if (!item.contains("DIAMOND")) {
                continue;
            }
            items.setType(Material.AIR);
        }
    }
}
