/*
 * Shared helpers: a lore list applied to built items, a broadcast to online players, a region
 * listing for a player, a repeating payout and an enchanted item builder. addLoreToItems must run
 * before item, since item attaches the lore list as it stands at that moment.
 */
package me.anka.ld.utils;

import com.sk89q.worldguard.protection.ApplicableRegionSet;

import java.util.ArrayList;
import java.util.List;

import me.anka.ld.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Methods {
    public static List<String> lore = new ArrayList<>();
    /**
     * Appends five lines on each call, so calling it twice doubles the lore.
     */
    public static void addLoreToItems(){
        lore.add(" ");
        lore.add("§m§d§l———————————————————————");
        lore.add("§fПолучить этот предмет можно");
        lore.add("§fВ мини-консоли §7 - §c/console");
        lore.add("§m§d§l———————————————————————");
    }
    public static void broadcaster(String msg){
        for (Player all: Bukkit.getOnlinePlayers()) {
            all.sendMessage(msg);
        }
    }
    /**
     * Sends the id of each WorldGuard region applying at the player's position, or a notice when
     * there are none.
     */
    private void check(Player player) {
        ApplicableRegionSet regions = Main.getWorldGuard().getRegionManager(player.getWorld()).getApplicableRegions(player.getLocation());
        if(regions.size() == 0) {
            player.sendMessage("Нет регионов");
            return;
        }
        regions.getRegions().forEach(protectedRegion -> {
            player.sendMessage(protectedRegion.getId());
        });
    }
    public static void pay(){
        int paymin = 900;
        new BukkitRunnable(){
            @Override
            public void run() {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.sendTitle("§fУра, зарплата!", "§a+§e⛂150");
                    Main.economy.depositPlayer(all, 150);
                }
            }
        }.runTaskTimer(Main.p, paymin*20L, paymin*20L);
    }
    public static ItemStack item(String name, Material material, boolean sword){
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(name);
        itemMeta.setLore(lore);
        // The true flag lets levels pass the normal enchantment limits; sword adds three combat
        // enchantments on top of the three given to every item.
        itemMeta.addEnchant(Enchantment.DURABILITY, 3, true);
        itemMeta.addEnchant(Enchantment.DIG_SPEED, 4, true);
        itemMeta.addEnchant(Enchantment.LUCK, 3, true);
        if (sword) {
            itemMeta.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
            itemMeta.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
            itemMeta.addEnchant(Enchantment.KNOCKBACK, 2, true);
        }
        item.setItemMeta(itemMeta);
        return item;
    }
}
