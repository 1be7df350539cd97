/*
 * Guards item frames and paintings using operator status and WorldGuard build rights. Damage to an
 * item frame is blocked unless an operator with bypass or build rights struck it. Hanging breaks
 * are blocked for players who cannot build there, for small fireballs, and for explosions.
 * Right-clicks on frames or paintings are blocked for non-operators, and for operators who cannot
 * build there. Each handler fetches the WorldGuard plugin by name on every event rather than
 * keeping a reference.
 */
package me.norrarel.destroyframeprotect;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Hanging;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Painting;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class DestroyFrameProtectListener
        implements Listener {
    /**
     * Unlike the other handlers, this one runs at default priority and also receives events that
     * are already cancelled.
     */
    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        Entity entityDamager = event.getDamager();
        Entity entityDamaged = event.getEntity();
        // Only damage to item frames is checked, so a zombie hitting a frame is blocked, while a
        // zombie hitting a painting is not.
        if ((entityDamaged instanceof ItemFrame) &&
                (checkItemFrameProtection(entityDamager, (ItemFrame) entityDamaged))) {
            event.setCancelled(true);
        }
    }

    /**
     * At HIGH priority with ignoreCancelled, this runs after lower-priority handlers and skips
     * breaks they already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onHangingBreak(HangingBreakEvent event) {
        WorldGuardPlugin wg = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
        Hanging entity = event.getEntity();
        // Only non-explosion break events with a known remover reach the player and fireball checks;
        // others fall through to the cause-based branches.
        if ((event instanceof HangingBreakByEntityEvent) && (event.getCause() != HangingBreakEvent.RemoveCause.EXPLOSION)) {
            HangingBreakByEntityEvent breakEvent = (HangingBreakByEntityEvent) event;
            Entity remover = breakEvent.getRemover();
            // A player remover is stopped only where WorldGuard denies building at the hanging's
            // location. Entity removers other than players and small fireballs are allowed.
            if ((remover instanceof Player)) {
                Player player = (Player) remover;
                if (!wg.getGlobalRegionManager().canBuild(player, entity.getLocation())) {
                    event.setCancelled(true);
                }
            } else if ((remover instanceof SmallFireball)) {
                event.setCancelled(true);
            }
        } else if (((entity instanceof Painting)) && (event.getCause() == HangingBreakEvent.RemoveCause.EXPLOSION)) {
            event.setCancelled(true);
        } else if (((entity instanceof ItemFrame)) && (event.getCause() == HangingBreakEvent.RemoveCause.EXPLOSION)) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityInteract(PlayerInteractEntityEvent event) {
        WorldGuardPlugin wg = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
        Player player = event.getPlayer();
        Entity entity = event.getRightClicked();
        if ((entity instanceof ItemFrame) || ((entity instanceof Painting))) {
            // Non-operators can never right-click a frame or painting. Operators are also limited
            // to places where WorldGuard lets them build.
            if (!player.isOp()) {
                event.setCancelled(true);
            } else if (!wg.getGlobalRegionManager().canBuild(player, entity.getLocation())) {
                event.setCancelled(true);
            }
        }
    }

    // Returns true when the damage to the item frame should be blocked.
    private boolean checkItemFrameProtection(Entity entityDamager, ItemFrame entityDamaged) {
        WorldGuardPlugin wg = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
        World world = entityDamager.getWorld();
        // The manager is read only for an operator player who lacks bypass, because of the
        // short-circuit below.
        RegionManager mgr = wg.getGlobalRegionManager().get(world);
        if ((entityDamager instanceof Player)) {
            Player player = (Player) entityDamager;
            // Non-operator players are blocked before any region lookup.
            if (!player.isOp()) {
                return true;
            }
            LocalPlayer localPlayer = wg.wrapPlayer(player);
            // An operator is blocked only when lacking bypass in this world and not allowed to
            // build in the regions covering the frame.
            if ((!wg.getGlobalRegionManager().hasBypass(player, world)) && (!mgr.getApplicableRegions(entityDamaged.getLocation()).canBuild(localPlayer))) {
                return true;
            }
        }
        // An operator who passed both checks gets false here. Every non-player damager, such as a
        // mob or an arrow even when a player shot it, gets true.
        return !(entityDamager instanceof Player);
    }
}
