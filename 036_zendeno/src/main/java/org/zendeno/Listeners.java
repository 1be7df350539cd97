/*
 * Gives players a configured "leaver" item that, when right-clicked, launches them upward by
 * velocity or teleport and then starts a per-player cooldown. The interact handler checks the item
 * against Main.isLeaver, applies the move, and may consume one item. It records the player in a
 * fall list so that the damage handler can cancel their next fall. The static recharges map is
 * shared by both branches of the interact handler and by the repeating cooldown tasks, which fill
 * and clear it.
 */
package org.zendeno;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Listeners implements Listener {

    /**
     * Player name mapped to the seconds of cooldown left. Any entry blocks use and supplies the
     * %time% value; the cooldown task removes it when it reaches zero.
     */
    public static final Map<String, Integer> recharges = new HashMap<>();
    /**
     * Names of players who used the item and have not yet had a fall cancelled. Each use adds the
     * name at most once.
     */
    private final List<String> fall = new ArrayList<>();

    @EventHandler
    public void fall(EntityDamageEvent e) {
        // Fall protection only applies when fall damage is disabled in config. Otherwise names
        // added by use are never removed here.
        if (!Main.config.getBoolean("setting.fall_damage")) {
            if (e.getEntity() instanceof Player) {
                Player p = (Player) e.getEntity();
                if (e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
                    // Only the first fall after a use is cancelled, because the name is removed
                    // right away.
                    if (fall.contains(p.getName())) {
                        e.setCancelled(true);
                        fall.remove(p.getName());
                    }
                }
            }
        }
    }

    @EventHandler
    public void use(PlayerInteractEvent e) {
        if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            if (e.getItem() != null) {
                ItemStack item = e.getItem();
                if (Main.isLeaver(item)) {
                    // The click is cancelled as soon as the item matches, so in shift mode a click
                    // without sneaking does nothing at all.
                    e.setCancelled(true);
                    Player p = e.getPlayer();
                    if (Main.config.getBoolean("setting.shift")) {
                        if (p.isSneaking()) {
                            if (!recharges.containsKey(p.getName())) {
                                if (Main.config.getString("setting.type").equalsIgnoreCase("jump")) {
                                    // The division is integer division, so height 15 gives an
                                    // upward velocity of 1 and any height below 10 gives 0.
                                    p.setVelocity(new Vector(0,  Main.config.getInt("setting.height") / 10, 0));
                                } else if (Main.config.getString("setting.type").equalsIgnoreCase("teleport")) {
                                    // The location is cloned, so the player's own location object
                                    // is not changed when height blocks are added straight up.
                                    p.teleport(p.getLocation().clone().add(0, Main.config.getInt("setting.height"), 0));
                                }
                                if (!fall.contains(p.getName())) {
                                    fall.add(p.getName());
                                }
                                if (Main.config.getBoolean("setting.remove")) {
                                    // A stack of one is removed from the inventory, and a larger
                                    // stack is reduced by one.
                                    if (item.getAmount() == 1) {
                                        p.getInventory().removeItem(item);
                                    } else {
                                        item.setAmount(item.getAmount() - 1);
                                    }
                                }
                                Main.sendMessage(p, Main.config.getString("message.messages.use"));
                                if (Main.config.getInt("setting.cooldown") > 0) {
                                    // The task runs every 20 ticks, starting on the next tick.
                                    // With cooldown 3 it stores 3, 2, then 1 one second apart. On
                                    // the fourth run it sends the ready message, clears the entry
                                    // and cancels itself.
                                    new BukkitRunnable() {

                                        int time = Main.config.getInt("setting.cooldown");

                                        @Override
                                        public void run() {
                                            if (time <= 0) {
                                                Main.sendMessage(p, Main.config.getString("message.messages.use-cooldown"));
                                                recharges.remove(p.getName());
                                                cancel();
                                            } else {
                                                recharges.put(p.getName(), time);
                                                time--;
                                            }
                                        }
                                    }.runTaskTimer(Main.plugin, 0, 20);
                                }
                            } else {
                                // %time% is the value the running cooldown task last stored for
                                // this player.
                                Main.sendMessage(p, Main.config.getString("message.messages.cooldown")
                                        .replace("%time%", String.valueOf(recharges.get(p.getName()))));
                            }
                        }
                    } else {
                        // Without shift mode, any right-click does the same cooldown check, move,
                        // consumption and cooldown start as the sneaking path above.
                        if (recharges.containsKey(p.getName())) {
                            Main.sendMessage(p, Main.config.getString("message.messages.cooldown")
                                    .replace("%time%", String.valueOf(recharges.get(p.getName()))));
                        } else {
                            if (Main.config.getString("setting.type").equalsIgnoreCase("jump")) {
                                p.setVelocity(new Vector(0,  Main.config.getInt("setting.height") / 10, 0));
                            } else if (Main.config.getString("setting.type").equalsIgnoreCase("teleport")) {
                                p.teleport(p.getLocation().clone().add(0, Main.config.getInt("setting.height"), 0));
                            }
                            if (!fall.contains(p.getName())) {
                                fall.add(p.getName());
                            }
                            if (Main.config.getBoolean("setting.remove")) {
                                if (item.getAmount() == 1) {
                                    p.getInventory().removeItem(item);
                                } else {
                                    item.setAmount(item.getAmount() - 1);
                                }
                            }
                            Main.sendMessage(p, Main.config.getString("message.messages.use"));
                            if (Main.config.getInt("setting.cooldown") > 0) {
                                new BukkitRunnable() {

                                    int time = Main.config.getInt("setting.cooldown");

                                    @Override
                                    public void run() {
                                        if (time <= 0) {
                                            Main.sendMessage(p, Main.config.getString("message.messages.use-cooldown"));
                                            recharges.remove(p.getName());
                                            cancel();
                                        } else {
                                            recharges.put(p.getName(), time);
                                            time--;
                                        }
                                    }
                                }.runTaskTimer(Main.plugin, 0, 20);
                            }
                        }
                    }
                }
            }
        }
    }
}
