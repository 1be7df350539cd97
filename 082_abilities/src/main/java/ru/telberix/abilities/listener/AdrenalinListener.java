/*
 * Uses up the Adrenalin ability when its holder is hit by another entity. The handler keeps only
 * player victims whose map entry is an Adrenalin. It then deletes the ability from MySQL and the
 * shared map, sends a message and grants speed and haste.
 */
package ru.telberix.abilities.listener;

import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ru.telberix.abilities.Helper;
import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.Adrenalin;

public class AdrenalinListener implements Listener {


    private Main plugin;

    public AdrenalinListener(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * LOWEST priority runs before other handlers, and isCancelled is never checked. The ability is
     * therefore spent even if a later handler cancels the hit.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void damage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity();
        UUID uuid = player.getUniqueId();

        if (!plugin.getAbilities().containsKey(uuid)) {
            return;
        }

        Ability ability = plugin.getAbilities().get(uuid);

        if (!(ability instanceof Adrenalin)) {
            return;
        }

        // The entry is deleted before the effects are applied, so the next hit finds no entry and
        // the ability fires only once.
        plugin.getMySQL().removePlayer(uuid, ability);
        plugin.getAbilities().remove(uuid);

        player.sendMessage(Helper.colorize("&7(&a&l!&7) &fСпособность &b&lАдреналин &fсработала."));

        // 100 ticks is 5 seconds; amplifier 5 means effect level VI; both ambient and particles
        // are false.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 5, false, false, Color.BLACK));
        player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100, 5, false, false, Color.BLACK));
    }
}
