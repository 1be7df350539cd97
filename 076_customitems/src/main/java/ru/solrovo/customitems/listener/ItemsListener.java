/*
 * Applies each custom item's effect when it is used. Block breaks drive the radius, melt and
 * region behaviors. Any interaction with an ENDERCHEST item opens the player's ender chest, and
 * placing any custom item as a block is refused. Every handler first resolves the held stack to a
 * configured item through the plugin's manager and ignores stacks that are not custom.
 */
package ru.solrovo.customitems.listener;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

import ru.solrovo.customitems.CustomItemType;
import ru.solrovo.customitems.CustomItems;
import ru.solrovo.customitems.CustomItemsPlugin;
import ru.solrovo.customitems.utils.Utils;

public class ItemsListener implements Listener {

    private final HashMap<Location, Material> blocks = new HashMap<>();

    @EventHandler
    public void onUseItem(BlockBreakEvent event) {
        Player player = event.getPlayer();
        // Worlds listed under disable-worlds turn off all of this handler's break behaviors.
        if (Utils.getStringList("disable-worlds").contains(player.getWorld().getName())) return;
        if (player.getItemInHand() == null) return;
        CustomItems customItem = CustomItemsPlugin.getPlugin().getManager().getItem(player.getItemInHand());
        if (customItem == null) return;
        if (customItem.getType().equals(CustomItemType.RADIUS)) {
            // The radius is read per item from its config section, and what happens to nearby
            // blocks is left to Utils.nearBlocks.
            Utils.nearBlocks(event.getBlock().getLocation(), Utils.getInt("items." + customItem.getName() + ".radius"), event.getPlayer());
        }
        else if (customItem.getType().equals(CustomItemType.MELT)) {
            // Without WorldGuard build rights the handler returns and leaves the event untouched,
            // so no smelted result is given.
            if (!WorldGuardPlugin.inst().canBuild(player, event.getBlock())) {
                return;
            }
            // Each matched block swaps its normal drops for one smelted result given straight to
            // the player, e.g. iron ore yields an iron ingot. Other blocks drop as usual.
            if (event.getBlock().getType() == Material.COAL_ORE) {
                event.setDropItems(false);
                Utils.giveItem(player, new ItemStack(Material.COAL));
            }
            if (event.getBlock().getType() == Material.IRON_ORE) {
                event.setDropItems(false);
                Utils.giveItem(player, new ItemStack(Material.IRON_INGOT));
            }
            if (event.getBlock().getType() == Material.GOLD_ORE) {
                event.setDropItems(false);
                Utils.giveItem(player, new ItemStack(Material.GOLD_INGOT));
            }

            if (event.getBlock().getType() == Material.COBBLESTONE) {
                event.setDropItems(false);
                Utils.giveItem(player, new ItemStack(Material.STONE));
            }

            if (event.getBlock().getType() == Material.SAND) {
                event.setDropItems(false);
                Utils.giveItem(player, new ItemStack(Material.GLASS));
            }
        }
        else if (customItem.getType().equals(CustomItemType.REGION)) {
            if (!WorldGuardPlugin.inst().canBuild(player, event.getBlock())) {
                return;
            }
            // Blacklisted blocks cancel the break and send the player the item's configured
            // message.
            if (Utils.isBlacklistBlock(event.getBlock().getType())) {
                event.getPlayer().sendMessage(Utils.color(Utils.getString("items." + customItem.getName() + ".message")));
                event.setCancelled(true);
                return;
            }
            // The sounds value needs two space-separated sound names: the first plays on break and
            // the second on restore.
            String[] sounds = Utils.getString("items." + customItem.getName() + ".sounds").split(" ");
            Block block = event.getBlock();
            Location location = event.getBlock().getLocation();
            Material material = event.getBlock().getType();
            // The state is captured before the block is set to air, so it still holds the original
            // block for the later restore.
            BlockState state = block.getState();
            block.setType(Material.AIR);
            // The event stays uncancelled with drops turned off, so the break goes through but
            // yields no items.
            event.setCancelled(false);
            event.setDropItems(false);
            location.getWorld().playSound(location, Sound.valueOf(sounds[0].toUpperCase()), 3F, 3F);
            // Restore the broken block after the configured delay
            Bukkit.getScheduler().runTaskLater(CustomItemsPlugin.getPlugin(), () -> {
                location.getWorld().playSound(location, Sound.valueOf(sounds[1].toUpperCase()), 3F, 3F);
                // Restores only if the spot is still air, so a block placed there in the meantime
                // is not overwritten. update(true) forces the saved state back.
                if (location.getBlock().getType() == Material.AIR) {
                    state.update(true);
                }
            }, Utils.getInt("items." + customItem.getName() + ".time") * 20L);
        }
    }

    @EventHandler
    public void onUseEnderChest(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        CustomItems customItem = CustomItemsPlugin.getPlugin().getManager().getItem(event.getItem());
        // Non-custom items and other custom types fall through to normal interaction.
        if (customItem == null || !customItem.getType().equals(CustomItemType.ENDERCHEST)) return;
        ItemStack item = event.getItem();
        // One item is consumed per use, and the stack is written back to the hand that fired the
        // event so the change sticks.
        item.setAmount(item.getAmount() - 1);
        player.getInventory().setItem(event.getHand(), item);
        player.openInventory(player.getEnderChest());
        // Cancelling stops the held item's usual interaction.
        event.setCancelled(true);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        CustomItems customItem = CustomItemsPlugin.getPlugin().getManager().getItem(event.getItemInHand());
        if (customItem != null) {
            // Any custom item, whatever its type, is kept from being placed as a block.
            event.setCancelled(true);
        }
    }

    /**
     * Uses the same 1000000-tick threshold as RunesChecker, whose effects last Integer.MAX_VALUE
     * ticks, so rune effects do not carry past logout. Any other effect that long is removed too.
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Strip the near-permanent effects granted by runes
        for (PotionEffect pe : event.getPlayer().getActivePotionEffects())
            if (pe.getDuration() > 1000000)
                event.getPlayer().removePotionEffect(pe.getType());
    }
}
