/*
 * Gives a full set of the configured armor a one-time save. When a hit would kill the wearer and
 * no cooldown is running, the damage is zeroed, health is set low, absorption is added and the
 * player's name goes into Main's list. After Regenerate seconds, a delayed task clears both that
 * name and its entry in the seconds map that Main's timer counts down. On death, the armor pieces
 * are removed from the drops unless Drop is true.
 */
package org.torsanex.listeners;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.torsanex.Main;
import org.torsanex.armortype.ArmorType;
import org.torsanex.utils.ItemUtil;
import org.torsanex.utils.Utils;

public class DamageListener implements Listener {

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if(e.getEntity() instanceof Player) {
            Player player = (Player) e.getEntity();
            if(hasTorsaNex(player)) {
                // Uses the final damage after reductions: with 4 health and 5 final damage the
                // result is -1, which triggers the save.
                if(player.getHealth() - e.getFinalDamage() <= 0) {
                    if(!Main.getInstance().getArmoredPlayers().contains(player.getName())) {

                        e.setDamage(0);
                        player.setHealth(2.5);
                        // 2400 ticks is two minutes, and amplifier 1 is the second level.
                        player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 2400, 1));

                        Utils.sendTotemAnimation(player);

                        Main.getInstance().addArmoredPlayer(player.getName());
                        String name = player.getName();
                        // The name is captured so the task still works if the player leaves.
                        // Regenerate 300 gives a delay of 6000 ticks.
                        Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> {
                            if(Main.getInstance().getArmoredPlayers().contains(name)) {
                                Main.getInstance().removeArmoredPlayer(name);
                            }
                            // Reset the countdown so the next activation starts from the full time again
                            seconds.remove(name);
                        }, 20L * (Main.getInstance().getConfig().getInt("Regenerate")));
                    }
                }
            }
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        // When Drop is true, the normal drops are left as they are.
        if (Main.getInstance().getConfig().getBoolean("Drop")) {
            return;
        }
        List<ItemStack> items = e.getDrops();
        for (ArmorType armorType : ArmorType.values()) {
            items.removeIf(item -> new ItemUtil(armorType).isSimilar(item));
        }
    }

    public static HashMap<String, Integer> seconds;

    public static boolean hasTorsaNex(Player player) {
        ItemUtil helmet = new ItemUtil(ArmorType.HELMET);
        ItemUtil chestplate = new ItemUtil(ArmorType.CHESTPLATE);
        ItemUtil leggings = new ItemUtil(ArmorType.LEGGINGS);
        ItemUtil boots = new ItemUtil(ArmorType.BOOTS);

        // An empty slot means there is no full set, and this check also keeps null away from
        // isSimilar.
        if (player.getEquipment().getHelmet() == null || player.getEquipment().getChestplate() == null || player.getEquipment().getLeggings() == null || player.getEquipment().getBoots() == null) {
            return false;
        }
        return helmet.isSimilar(player.getEquipment().getHelmet()) &&
                chestplate.isSimilar(player.getEquipment().getChestplate()) &&
                leggings.isSimilar(player.getEquipment().getLeggings()) &&
                boots.isSimilar(player.getEquipment().getBoots());
    }
}
