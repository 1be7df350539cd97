/*
 * Once a second, resyncs rune effects for every online player. It first clears all very long
 * effects, then, if the off-hand holds a RUNE item, re-adds each effect listed in that item's
 * config with an effectively endless duration. Because effects are removed and re-added on each
 * run, they disappear within about a second of the rune leaving the off-hand.
 */
package ru.solrovo.customitems.runnables;

import org.bukkit.Bukkit;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import ru.solrovo.customitems.CustomItemType;
import ru.solrovo.customitems.CustomItems;
import ru.solrovo.customitems.CustomItemsPlugin;
import ru.solrovo.customitems.utils.Utils;

public class RunesChecker extends BukkitRunnable {

    @Override
    public void run() {
        Bukkit.getOnlinePlayers().forEach(player -> {
            // Only the off-hand is checked, so a rune in the main hand or the inventory grants
            // nothing.
            CustomItems customItem = CustomItemsPlugin.getPlugin().getManager().getItem(player.getInventory().getItemInOffHand());
            // Clear previously granted rune effects before re-applying them
            for (PotionEffect pe : player.getActivePotionEffects())
                if (pe.getDuration() > 1000000)
                    player.removePotionEffect(pe.getType());

            // A player without a rune ends up with no long effects, since they were already
            // cleared above.
            if (customItem == null || !customItem.getType().equals(CustomItemType.RUNE)) return;
            Utils.getStringList("items." + customItem.getName() + ".effects").forEach(x -> {
                String[] split = x.split(":");
                PotionEffectType type = PotionEffectType.getByName(split[0].toUpperCase());
                // Entries read as NAME:level with a one-based level, so speed:2 becomes amplifier
                // 1, which is Speed II.
                int level = Integer.parseInt(split[1]) - 1;

                player.addPotionEffect(new PotionEffect(
                        type,
                        Integer.MAX_VALUE,
                        level
                ));
            });
        });
    }
}
