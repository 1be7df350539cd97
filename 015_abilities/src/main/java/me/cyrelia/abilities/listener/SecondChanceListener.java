/*
 * Gives a player who owns the SecondChance ability one coin flip against a hit that would kill
 * them. In both outcomes the ability is used up: its database row and its entry in the plugin's
 * abilities map are removed. On a roll of 1 the damage is also cancelled and the player is revived
 * with a totem animation and potion buffs. On a roll of 2 the hit goes through.
 */
package me.cyrelia.abilities.listener;

import java.util.UUID;

import me.cyrelia.abilities.Helper;
import me.cyrelia.abilities.NotexAbilitiesPlugin;
import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.SecondChance;

import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SecondChanceListener implements Listener {
    private final NotexAbilitiesPlugin plugin;

    public SecondChanceListener(NotexAbilitiesPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * LOWEST priority runs this handler before other handlers of the same event, so they already
     * see the event cancelled when the player is saved.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void damage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            // A hit equal to current health counts as lethal: 4.0 health against 4.0 damage enters
            // this branch, but 4.0 against 3.5 does not.
            if (player.getHealth() <= event.getDamage()) {
                UUID uuid = player.getUniqueId();
                if (plugin.getAbilities().containsKey(uuid)) {
                    Ability ability = plugin.getAbilities().get(uuid);
                    if (ability instanceof SecondChance) {
                        // 1 or 2: on 2 the ability is lost, on 1 the player is saved
                        int randomNum = (int) (Math.random() * (2 - 1 + 1) + 1);
                        // On a roll of 2 the ability is lost: the stored row and the in-memory
                        // entry are both removed.
                        if (randomNum != 1) {
                            // removePlayer only schedules the delete on an async task, so the map
                            // removal on the next line takes effect first.
                            plugin.getMySQL().removePlayer(uuid, ability);
                            plugin.getAbilities().remove(uuid);
                            player.sendMessage(Helper.colorize("&6➥ &fЭх, не повезло! Способность &6"+new SecondChance().getName()+"&f утратила себя"));
                        } else {
                            plugin.getMySQL().removePlayer(uuid, ability);
                            plugin.getAbilities().remove(uuid);
                            event.setCancelled(true);
                            // Health of 2.0 points is one heart. It is set after the cancel so the
                            // player survives at low health.
                            player.setHealth(2.0);
                            player.playEffect(EntityEffect.TOTEM_RESURRECT);
                            // 800 ticks is 40 seconds of Regeneration at amplifier 2, which is
                            // level III. The Absorption below lasts 100 ticks, which is 5 seconds.
                            // Both are created with the ambient flag and particles off.
                            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 800, 2, false, false, Color.BLACK));
                            player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 100, 2, false, false, Color.BLACK));
                        }
                    }
                }
            }
        }
    }
}
