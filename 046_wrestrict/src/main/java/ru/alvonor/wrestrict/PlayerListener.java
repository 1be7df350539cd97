/*
 * Cancels item pickups and block placements by players who are vanished or in god mode, each case
 * enabled by its own config flag, unless the player holds the admin permission. Both handlers
 * fetch the player's Essentials user through the plugin singleton. Pickup warnings are throttled
 * to one per three seconds per player and reason, though every pickup is still cancelled;
 * placement warnings are sent on every attempt.
 */
package ru.alvonor.wrestrict;

import com.earth2me.essentials.User;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

import ru.alvonor.wrestrict.utils.Cooldown;
import ru.alvonor.wrestrict.utils.Utils;

public class PlayerListener implements Listener {

    /**
     * Keys join the player name to a reason suffix, so vanish and god warnings throttle
     * independently.
     */
    private Cooldown cooldown;
    public PlayerListener() {
        this.cooldown = new Cooldown();
    }

    @EventHandler
    public void onPickup(PlayerPickupItemEvent e) {
        if(e.getPlayer().hasPermission("wrestrict.admin")) return;
        User user = Restrict.getInstance().getEssentials().getUser(e.getPlayer());
        // Vanish is tested first, so a player both vanished and in god mode gets the vanish
        // message; if the vanish flag is off, the god branch can still cancel.
        if (user.isVanished() && Utils.getBoolean("vanish.pickup-items")) {
            String cooldownKey = e.getPlayer().getName() + "vanish-pickup-items";
            if (!cooldown.hasCooldown(cooldownKey)) {
                Utils.sendMessage(e.getPlayer(), Utils.getMessage("vanish-pickup-items"));
                cooldown.addCooldown(cooldownKey, 3);
            }
            e.setCancelled(true);
        } else if(user.isGodModeEnabled() && Utils.getBoolean("god.pickup-items")) {
            String cooldownKey = e.getPlayer().getName() + "god-pickup-items";
            if (!cooldown.hasCooldown(cooldownKey)) {
                Utils.sendMessage(e.getPlayer(), Utils.getMessage("god-pickup-items"));
                cooldown.addCooldown(cooldownKey, 3);
            }
            e.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent e) {
        if(e.getPlayer().hasPermission("wrestrict.admin")) return;
        User user = Restrict.getInstance().getEssentials().getUser(e.getPlayer());
        if (user.isVanished() && Utils.getBoolean("vanish.block-place")) {
            Utils.sendMessage(e.getPlayer(), Utils.getMessage("vanish-block-place"));
            e.setCancelled(true);
        } else if(user.isGodModeEnabled() && Utils.getBoolean("god.block-place")) {
            Utils.sendMessage(e.getPlayer(), Utils.getMessage("god-block-place"));
            e.setCancelled(true);
        }
    }
}
