/*
 * Lets survival players take hay from configured spawn blocks and sell it by clicking a fixed sell
 * block. Each pickup removes the hay block, gives one marked wheat item and raises a Slowness
 * effect one level. The shared amplifiers map counts pickups per player; HayMethods.sell and
 * onQuit clear it along with the effect. HayMethods.restore later puts the removed blocks back.
 */
package me.anka.lj.events;

import java.util.HashMap;

import me.anka.lj.utils.HayMethods;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HayListener implements Listener {

    /**
     * Pickups carried per player, from 1 to 3, with no entry meaning none; HayMethods.sell removes
     * the entry so the count restarts after a sale.
     */
    public static HashMap<Player, Integer> amplifiers = new HashMap<>();

    @EventHandler
    public void onPickHay(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Block b = e.getClickedBlock();

        // Clicking the sell block sells and cancels the interaction; air clicks give a null block,
        // which matches neither this block nor the hay list.
        if (HayMethods.sellblock().equals(b)) {
            HayMethods.sell(p);
            e.setCancelled(true);
            return;
        }

        if (HayMethods.blocks().contains(b)) {
            // The game-mode check runs inside the slot loop, so it fires on the first slot; a
            // marked hay stack of three or more in any slot also blocks the pickup.
            for (ItemStack items : p.getInventory().getContents()) {
                if (!(p.getGameMode().equals(GameMode.SURVIVAL))) {
                    p.sendMessage("§6☰ §fВы можете брать сено только в выживании!");
                    return;
                }
                if (items != null && items.getItemMeta().equals(HayMethods.meta())) {
                    if (items.getAmount() >= 3) {
                        p.sendMessage("§6☰ §fВы не можете взять больше сена!");
                        return;
                    }
                }
            }

            // The count sets a Slowness amplifier one below it: first pickup gives level 0, second
            // level 1, third level 2, and a fourth try at count 3 is refused. The effect lasts
            // Integer.MAX_VALUE ticks, and the true flag makes the stronger effect replace the
            // current one.
            if (!(amplifiers.containsKey(p))) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 0), true);
                amplifiers.put(p, 1);
            }
            else if (amplifiers.get(p) == 1) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 1), true);
                amplifiers.put(p, 2);
            }
            else if (amplifiers.get(p) == 2) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 2), true);
                amplifiers.put(p, 3);
            }
            else if (amplifiers.get(p) >= 3){
                p.sendMessage("§6☰ §fВы не можете взять больше сена!");
                return;
            }

            // The block becomes air before the item is given; restore refills it on its next run.
            b.setType(Material.AIR);
            p.getInventory().addItem(HayMethods.add());
            p.sendMessage("§6☰ §fВы взяли сено, несите его на продажу!");
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();

        // Clears the pickup count and the slowness so a rejoining player starts fresh.
        if (amplifiers.containsKey(p)) amplifiers.remove(p);
        p.removePotionEffect(PotionEffectType.SLOW);
    }

}
