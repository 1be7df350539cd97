/*
 * Gives the Second Chance holder a coin flip to survive a hit that would kill them. On damage from
 * any cause, a lethal hit first passes through a roll. If the roll fails, the ability is lost and
 * the damage goes through. If it succeeds, the ability is also consumed, the damage is cancelled
 * and the player is revived with one heart, the totem animation and healing effects.
 */
package ru.telberix.abilities.listener;

import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ru.telberix.abilities.Helper;
import ru.telberix.abilities.Main;
import ru.telberix.abilities.brain.Ability;
import ru.telberix.abilities.brain.SecondChance;

public class SecondChanceListener implements Listener {

    private Main plugin;

    public SecondChanceListener(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * This handler listens to EntityDamageEvent rather than the by-entity subtype, so falls, fire,
     * drowning and similar damage also qualify.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void damage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getEntity();
        // Only a lethal hit gets past this check, meaning health less than or equal to the final
        // damage after armor. Example: at 6.0 health, 6.0 damage proceeds, while 5.9 damage
        // returns here and leaves the ability in place.
        if (player.getHealth() > event.getFinalDamage()) {
            return;
        }

        UUID uuid = player.getUniqueId();

        if (!plugin.getAbilities().containsKey(uuid)) {
            return;
        }

        Ability ability = plugin.getAbilities().get(uuid);

        if (!(ability instanceof SecondChance)) {
            return;
        }

        // Math.random() is in [0,1), so the expression lies in [1,3) and truncates to 1 or 2. Each
        // result has roughly a one-in-two chance, and only 1 saves the player.
        int roll = (int) (Math.random() * 2 + 1);
        if (roll != 1) {
            // On a failed roll the ability is lost (database and memory), and the damage goes through.
            plugin.getMySQL().removePlayer(uuid, ability);
            plugin.getAbilities().remove(uuid);
            player.sendMessage(Helper.colorize("&7(&c&l!&7) &fСпособность &6" + new SecondChance().getName() + " &fне сработала."));
            return;
        }

        // Success consumes the ability too, so it can save the player only once.
        plugin.getMySQL().removePlayer(uuid, ability);
        plugin.getAbilities().remove(uuid);

        // Cancelling stops the lethal damage from applying, and health is then set to 2.0, which
        // is one heart.
        event.setCancelled(true);
        player.setHealth(2.0);
        player.playEffect(EntityEffect.TOTEM_RESURRECT);

        // REGENERATION with amplifier 2 (level III) lasts 800 ticks, or 40 seconds. ABSORPTION
        // with amplifier 2 lasts 100 ticks, or 5 seconds.
        player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 800, 2, false, false, Color.BLACK));
        player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 100, 2, false, false, Color.BLACK));
    }

}
