package ru.solrovo.customitems.utils;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils {

    private static FileConfiguration config;

    public static void reloadConfig() {
        config = Config.getFile("config.yml");
    }

    public static FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public static List<String> getStringList(String path) {
        return getConfig().getStringList(path);
    }

    public static int getInt(String path) {
        return getConfig().getInt(path);
    }

    public static String getString(String path) {
        return getConfig().getString(path);
    }

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Breaks, with their drops, the blocks of the cube of side 2r + 1 around the location, leaving
     * the centre (the block being broken), air, blacklisted blocks and those the player may not
     * build at.
     */
    public static void nearBlocks(Location loc, int r, Player player) {
        for (int x = loc.getBlockX() - r; x <= loc.getBlockX() + r; x++) {
            for (int y = loc.getBlockY() - r; y <= loc.getBlockY() + r; y++) {
                for (int z = loc.getBlockZ() - r; z <= loc.getBlockZ() + r; z++) {
                    Block block = loc.getWorld().getBlockAt(x, y, z);
                    if (block.getLocation().equals(loc.getBlock().getLocation()) || block.getType() == Material.AIR
                            || isBlacklistBlock(block.getType()) || !WorldGuardPlugin.inst().canBuild(player, block)) continue;
                    block.breakNaturally();
                }
            }
        }
    }

    /**
     * Puts the item in the player's inventory; what does not fit is dropped at their feet.
     */
    public static void giveItem(Player player, ItemStack item) {
        player.getInventory().addItem(item).values()
                .forEach(rest -> player.getWorld().dropItemNaturally(player.getLocation(), rest));
    }

    public static boolean isBlacklistBlock(Material material) {
        return getStringList("blacklist-blocks").contains(material.name());
    }
}
