/*
 * Blocks the actions of players flagged with "admin" metadata, each kind of action gated by its
 * own "disable.*" config switch. Commands on the whitelist are still allowed. On join it also
 * starts a repeating task that keeps running configured console commands while the player stays
 * flagged past the allowed time. On quit the flag is removed.
 */
package ru.telberix.protect.Events;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

import ru.telberix.protect.Main;
import ru.telberix.protect.Tools.Utils;

public class DisableEvents implements Listener {

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {

        if(!Utils.getBoolean("disable.commands")) return;

        if(!hasCheck(e.getPlayer())) return;

        // Only the first slash is stripped and the text is lowercased, so an entry matches the
        // whole command or its first word plus a space. For example, "/Login abc" becomes "login
        // abc" and matches the entry "login".
        String str = e.getMessage().replaceFirst("/","").toLowerCase();
        if(Utils.getStringList("whitelist-commands").stream().anyMatch(x -> str.equalsIgnoreCase(x) || str.toLowerCase().startsWith(x+" "))) return;

        e.setCancelled(true);
    }

    @EventHandler
    public void onInv(InventoryClickEvent e) {

        if(!Utils.getBoolean("disable.inventory")) return;

        // The clicker is cast to Player, so a non-player HumanEntity would throw here.
        if(hasCheck((Player)e.getWhoClicked())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        // The first run comes after settings.authtime seconds at 20 ticks each, then repeats every
        // 40 ticks. Each run while the player is still flagged dispatches the commands again. For
        // example, authtime 60 gives a first run after 1200 ticks and another every two seconds
        // after that.
        new BukkitRunnable() {
            @Override
            public void run() {

                if(!e.getPlayer().hasMetadata("admin")) cancel();
                else {
                    Utils.getStringList("messages.command_timeinower").forEach(x -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(),x.replace("<player>",e.getPlayer().getName())));
                }
            }
        }.runTaskTimer(Main.getInstance(),Utils.getInt("settings.authtime")*20,40);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {

        if(!Utils.getBoolean("disable.move")) return;

        Location to = e.getTo();
        Location from = e.getFrom();

        // Turning the head alone leaves x, y and z unchanged, so it is allowed.
        if(to.getX()==from.getX() && to.getY()==from.getY() && to.getZ()==from.getZ()) {
            return;
        }

        // Moving down while not flying is allowed, so a flagged player can still fall.
        if(!e.getPlayer().isFlying() && to.getY()<from.getY()) {
            return;
        }

        // Any other position change, including horizontal and upward movement, is cancelled.
        if(hasCheck(e.getPlayer())) {
            e.setCancelled(true);
        }
    }
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        if(!Utils.getBoolean("disable.chat")) return;
        if(hasCheck(e.getPlayer())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if(!Utils.getBoolean("disable.breakblock")) return;
        if(hasCheck(e.getPlayer())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        if(!Utils.getBoolean("disable.placeblock")) return;
        if(hasCheck(e.getPlayer())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onDropp(PlayerDropItemEvent e) {
        if(!Utils.getBoolean("disable.itemdrop")) return;
        if(hasCheck(e.getPlayer())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if(!Utils.getBoolean("disable.damage")) return;
        // This handler blocks only damage taken by a flagged player; onDamageEntity covers damage
        // dealt.
        if(!(e.getEntity() instanceof Player)) return;
        Player p = (Player)e.getEntity();

        if(hasCheck(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        if(hasCheck(e.getPlayer())) {
            // Clearing the flag makes the join tasks cancel on their next run. On the next join,
            // EventDetect decides afresh whether to flag the player.
            e.getPlayer().removeMetadata("admin",Main.getInstance());
        }
    }

    @EventHandler
    public void onDamageEntity(EntityDamageByEntityEvent e) {

        if(!Utils.getBoolean("disable.damage")) return;

        // The victim only has to be a player; it is the attacker who is tested for the flag.
        if(!(e.getEntity() instanceof Player)) return;

        Player damager = getDamager(e.getDamager());

        if(damager == null) return;

        if(hasCheck(damager)) {
            e.setCancelled(true);
        }
    }

    /**
     * Finds the responsible player: the entity itself, a projectile's shooter, a primed TNT's
     * source (resolved recursively), or an area cloud's source. Anything else gives null, and then
     * the hit is not blocked.
     */
    private Player getDamager(Entity entity) {

        if(entity instanceof Player) {
            return (Player)entity;
        }
        else if(entity instanceof Projectile) {

            Projectile proj = (Projectile)entity;

            if(proj.getShooter() instanceof Player) {
                return (Player)proj.getShooter();
            }
        }
        else if(entity instanceof TNTPrimed) {

            TNTPrimed tntPrimed = (TNTPrimed)entity;

            // A null source matches no branch in the recursive call, which then returns null.
            return getDamager(tntPrimed.getSource());
        }
        else if(entity instanceof AreaEffectCloud) {

            AreaEffectCloud areaEffectCloud = (AreaEffectCloud)entity;

            if(areaEffectCloud.getSource() instanceof  Player) {
                return (Player)areaEffectCloud.getSource();
            }
        }

        return null;
    }

    public Player getSender(Player p) {

        return (Player)p.getMetadata("admin").get(0).value();
    }

    public boolean hasCheck(Player p) {

        if(p.getMetadata("admin").size()>0) return true;

        return false;
    }
}
