/*
 * Turns special-arrow shots and hits into custom events and then applies each effect. onLaunch
 * finds the arrow from the shot item: AIM arrows fire an AimArrowFlyingEvent at once, and any
 * other type gets CUSTOMARROW metadata holding its meta string. onHit reads that metadata back; a
 * player hit is dispatched by type through switcher, and a block hit fires BlackHoleArrowHitEvent
 * for BLACKHOLE arrows and removes the projectile. The meta string is a type name followed by
 * type-specific values, separated by ", ".
 */
package ru.brirotro;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

import ru.brirotro.events.AimArrowFlyingEvent;
import ru.brirotro.events.BlackHoleArrowHitEvent;
import ru.brirotro.events.ChangeArrowHitEvent;
import ru.brirotro.events.ClearArrowHitEvent;
import ru.brirotro.events.MixItemsArrowHitEvent;
import ru.brirotro.events.TntArrowHitEvent;
import ru.brirotro.utils.AimTask;
import ru.brirotro.utils.Utils;

public class ArrowsListener implements Listener {

    @EventHandler
    public void onLaunch(EntityShootBowEvent event) {
        if (event.getEntity() instanceof Player) {
            final ItemStack arrowItem = event.getArrowItem();
            final Arrow arrow = ArrowsPlugin.instance().getManager().getArrow(arrowItem);
            if (arrow != null) {
                // In a disabled world the shot is not cancelled; the projectile simply gets no
                // metadata, so it behaves as a plain arrow.
                if (Utils.getStringList("disable-worlds").contains(event.getEntity().getWorld().getName())) {
                    Utils.sendMessage(event.getEntity(), Utils.getMessage("world-disabled"));
                    return;
                }
                // For example "tnt, 4, true, false" splits into four parts, and meta[0] uppercased
                // gives TNT; a type name outside ArrowType makes valueOf throw.
                final String[] meta = arrow.getMeta().split(", ");
                // meta[1] is the search radius. Returning here skips the metadata, so AIM arrows
                // are never handled by onHit.
                if (ArrowsManager.ArrowType.valueOf(meta[0].toUpperCase()).equals(ArrowsManager.ArrowType.AIM)) {
                    Bukkit.getPluginManager().callEvent(new AimArrowFlyingEvent(event.getProjectile(), (Player) event.getEntity(), Integer.parseInt(meta[1])));
                    return;
                }
                final Entity newEntity = event.getProjectile();
                // The whole meta string is stored so onHit can parse it again when the projectile
                // lands.
                newEntity.setMetadata("CUSTOMARROW", new FixedMetadataValue(ArrowsPlugin.getPlugin(ArrowsPlugin.class), arrow.getMeta()));
                event.setProjectile(newEntity);
            }
        }
    }

    @EventHandler
    public void onHit(ProjectileHitEvent event) {
        // Only players trigger hit effects; the first metadata value is the meta string stored at
        // launch.
        if (event.getHitEntity() instanceof Player && event.getEntity().hasMetadata("CUSTOMARROW")) {
            List<MetadataValue> value = event.getEntity().getMetadata("CUSTOMARROW");
            switcher(value.get(0).asString(), event);
        }
        // Checked separately from the player branch, so a single hit event can go through both
        // branches.
        if (event.getHitBlock() != null) {
            if (event.getEntity().hasMetadata("CUSTOMARROW")) {
                final List<MetadataValue> value = event.getEntity().getMetadata("CUSTOMARROW");
                final String[] meta = value.get(0).asString().split(", ");
                // meta[1] is the pull radius, as an integer.
                if (ArrowsManager.ArrowType.valueOf(meta[0].toUpperCase()).equals(ArrowsManager.ArrowType.BLACKHOLE)) {
                    Bukkit.getPluginManager().callEvent(new BlackHoleArrowHitEvent(event.getHitBlock(), Integer.parseInt(meta[1])));
                }
                // Only custom arrows that hit a block are removed here; other projectiles stay.
                event.getEntity().remove();
            }
        }
    }

    /**
     * Parses the meta string again and fires the event for its type. TNT reads power, fire and
     * block breaking from meta[1] to meta[3], so "tnt, 4, true, false" means power 4, fire on and
     * no block damage; parseBoolean yields false for anything but "true". BLACKHOLE and AIM fall
     * to default, so they have no effect on a player hit.
     */
    public void switcher(String value, ProjectileHitEvent event) {
        final Player player = (Player) event.getHitEntity();
        final String[] meta = value.split(", ");
        switch (ArrowsManager.ArrowType.valueOf(meta[0].toUpperCase())) {
            case TNT:
                if (player != null) {
                    Bukkit.getPluginManager().callEvent(new TntArrowHitEvent(player, Integer.parseInt(meta[1]), Boolean.parseBoolean(meta[2]), Boolean.parseBoolean(meta[3])));}
                break;

            case CLEAR:
                if (player != null) {
                    Bukkit.getPluginManager().callEvent(new ClearArrowHitEvent(player));}
                break;

            case CHANGE:
                if (player != null) {
                    // The shooter is cast to Player, which matches onLaunch tagging only arrows
                    // shot by players.
                    Bukkit.getPluginManager().callEvent(new ChangeArrowHitEvent(player, (Player) event.getEntity().getShooter()));}
                break;

            case MIXITEMS: {
                if (player != null) {
                    Bukkit.getPluginManager().callEvent(new MixItemsArrowHitEvent(player));
                }
                break;
            }
            default:
                break;
        }
    }

    @EventHandler
    public void onBlackHoleHit(BlackHoleArrowHitEvent event) {
        // The smoke point sits two blocks above the hit location.
        final Location loc = event.getLocation().add(0, 2, 0);

        // Every 5 ticks, starting after 5, each player within the radius horizontally and 15
        // blocks vertically gets a velocity of length 1 pointing toward the hit location.
        BukkitTask task = new BukkitRunnable() {
            @Override
            public void run() {
                event.getLocation().getNearbyEntities(event.getRadius(), 15, event.getRadius()).forEach(entity -> {
                    if (entity instanceof Player) {
                        final Vector direct = event.getLocation().toVector().subtract(entity.getLocation().toVector()).normalize();
                        entity.setVelocity(direct);
                    }
                });
                event.getLocation().getWorld().playEffect(loc, Effect.SMOKE,1);
                event.getLocation().getWorld().playEffect(loc, Effect.SMOKE,2);
                event.getLocation().getWorld().playEffect(loc, Effect.SMOKE,3);
                event.getLocation().getWorld().playEffect(loc, Effect.SMOKE,4);
                event.getLocation().getWorld().playEffect(loc, Effect.SMOKE,5);
            }
        }.runTaskTimer(ArrowsPlugin.instance(), 5L, 5L);
        // Cancelling after 120 ticks bounds the pull to about six seconds at 20 ticks per second.
        Bukkit.getScheduler().runTaskLater(ArrowsPlugin.instance(), task::cancel, 120);
    }

    @EventHandler
    public void onChangeArrowHit(ChangeArrowHitEvent event) {
        final Player p = event.getPlayer();
        final Player spoller = event.getSpoller();
        // Both locations are captured before either teleport, so the second teleport still uses
        // the first player's original spot.
        final Location locs = spoller.getLocation();
        final Location locp = p.getLocation();
        p.teleport(locs);
        spoller.teleport(locp);
    }

    @EventHandler
    public void onClearArrowHit(ClearArrowHitEvent event) {
        final Player p = event.getPlayer();
        // Each active effect is removed by its type.
        for (PotionEffect type : p.getActivePotionEffects()) {
            p.removePotionEffect(type.getType());
        }
    }

    @EventHandler
    public void onItemMixArrowHit(MixItemsArrowHitEvent event) {
        final Player p = event.getPlayer();

        if (p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInOffHand() != null) {
            // Both stacks are read before either slot is written, so the swap does not lose an
            // item.
            final ItemStack right = p.getInventory().getItemInMainHand();
            final ItemStack left = p.getInventory().getItemInOffHand();
            p.getInventory().setItemInOffHand(right);
            p.getInventory().setItemInMainHand(left);
        }
    }

    @EventHandler
    public void onTntArrowHit(TntArrowHitEvent event) {
        final Location location = event.getPlayer().getLocation();
        // The explosion is centred on the player who was hit, with the power, fire and
        // block-breaking values parsed from the meta.
        location.createExplosion(event.getPower(), event.isFireblocks(), event.isBreakblocks());
    }

    @EventHandler
    public void onAimArrowShoot(AimArrowFlyingEvent event) {
        if (event.getEntity() != null && event.getEntity() instanceof org.bukkit.entity.Arrow) {
            final Player player = event.getPlayer();
            // 2π is above any value angle() can return (at most π), so the first valid candidate
            // always replaces it.
            double minAngle = Math.PI * 2;
            Entity minEntity = null;

            // Candidates lie in a cube of the given radius around the shooter, must be living,
            // alive and in line of sight; the one with the smallest angle to the arrow's flight
            // direction wins.
            for (Entity entity : player.getNearbyEntities(event.getRadius(), event.getRadius(), event.getRadius())) {
                if (player.hasLineOfSight(entity) && entity instanceof LivingEntity && !entity.isDead()) {
                    // The direction is measured from the shooter, not from the arrow's position.
                    final Vector toTarget = entity.getLocation().toVector().clone().subtract(player.getLocation().toVector());
                    double angle = event.getEntity().getVelocity().angle(toTarget);
                    if (angle < minAngle) {
                        minAngle = angle;
                        minEntity = entity;
                    }
                }
            }
            if (minEntity != null) {
                // Steering is left to AimTask, which gets the arrow and the chosen target; if no
                // candidate is found the arrow flies normally.
                new AimTask((org.bukkit.entity.Arrow) event.getEntity(), (LivingEntity) minEntity, ArrowsPlugin.instance());
            }
        }
    }
}
