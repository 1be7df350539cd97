/*
 * Turns clicks in the nano-armour menu into potion effects. A click counts only when the open
 * inventory's title matches, ignoring case, and every such click is cancelled so no item can be
 * taken out. A player without ld.nano gets the menu closed and a message instead. Otherwise the
 * clicked item's display name picks an effect, which is forced onto the player, and then the menu
 * closes and a confirmation is sent. The OFF item strips every active effect.
 */
package me.anka.lattycore.gadgets;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Listeners implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        if(e.getInventory().getName().equalsIgnoreCase("§8§lНано-броня")) {
            // Without the permission the click is cancelled and the menu is closed.
            if(!p.hasPermission("ld.nano")) {
                e.setCancelled(true);
                p.closeInventory();
                p.sendMessage("§c▸ §dНано-броня §fдоступна от привилегии §e☾Создатель☽");
                return;
            }
            e.setCancelled(true);
            try {
                // Names must match exactly, colour codes included, the names set in Menu.armor().
                // If the item, its meta or its name is null, the switch throws
                // NullPointerException and the empty catch swallows it, so the click just stays
                // cancelled. A name with no case, such as the explanation item, falls through and
                // does nothing.
                switch (e.getCurrentItem().getItemMeta().getDisplayName()) {
                    case "§8〔§dПрыгучесть§8〕":
                        // 3600 ticks is three minutes at 20 ticks per second, and amplifier 1 is
                        // effect level II. The true flag replaces any effect of the same type that
                        // is already active.
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 3600, 1), true);
                        p.closeInventory();
                        p.sendMessage("§c▸ §fВы активировали §8〔§dПрыгучесть§8〕");
                        break;
                    case "§b§8〔§dСкорость§8〕":
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 3600, 1), true);
                        p.closeInventory();
                        p.sendMessage("§c▸ §fВы активировали §8〔§dСкорость§8〕");
                        break;
                    case "§a§8〔§dРегенерация§8〕":
                        p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 3600, 1), true);
                        p.closeInventory();
                        p.sendMessage("§c▸ §fВы активировали §8〔§dРегенерация§8〕");
                        break;
                    case "§e§8〔§dПеремещение в режиме защиты§8〕":
                        // The last three effects run for 12000 ticks, ten minutes, at amplifier 0,
                        // which is level I.
                        p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 12000, 0), true);
                        p.closeInventory();
                        p.sendMessage("§c▸ §fВы активировали §8〔§dПеремещение в режиме защиты§8〕");
                        break;
                    case "§1§8〔§dМаскировка§8〕":
                        p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 12000, 0), true);
                        p.closeInventory();
                        p.sendMessage("§c▸ §fВы активировали §8〔§dМаскировка§8〕");
                        break;
                    case "§6§8〔§dНочной зверь§8〕":
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 12000, 0), true);
                        p.closeInventory();
                        p.sendMessage("§c▸ §fВы активировали §8〔§dНочной зверь§8〕");
                        break;
                    case "§4§8〔§c§lOFF§8〕":
                        // This removes every active effect by type, including effects that did not
                        // come from this menu.
                        for (PotionEffect potionEffect : p.getActivePotionEffects()) {
                            p.removePotionEffect(potionEffect.getType());
                        }
                        p.closeInventory();
                        p.sendMessage("§c▸ §fВы отключили §dнано-броню");
                        break;

                }
            } catch (NullPointerException e1) {

            }
        }
    }
}
