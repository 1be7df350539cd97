/*
 * Builds the test grid and tracks each player's running test in a static list keyed by UUID and
 * shared by all callers. A record exists from open until close, and isOpened and getFilterPlayer
 * both look it up by UUID. The listener reads and updates each record's green and red click
 * counts.
 */
package ru.cynono.antibots;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryBuilder {



    /**
     * Drops any record left from an earlier test, opens the grid, then registers a record; both counters start at zero.
     */
    public static void open(Player player) {
        close(player);
        player.openInventory(build());
        FilterPlayer filterPlayer = new FilterPlayer();
        filterPlayer.setSquares(0);
        filterPlayer.setWins(0);
        filterPlayer.setUuid(player.getUniqueId());
        opened.add(filterPlayer);
    }

    public static Inventory build() {
        // Size is config rows times nine, e.g. 3 rows gives 27 slots. Every slot gets a red pane
        // (damage 14), then one slot chosen from 0 to 26 is overwritten with the green pane
        // (damage 5), so exactly one green pane appears.
        Inventory inventory = Bukkit.createInventory(null, Utils.getInt("rows")*9, Utils.format(Utils.getString("title")));
        for (int i = 0; i < Utils.getInt("rows")*9; i++) inventory.setItem(i, buildItem(Material.STAINED_GLASS_PANE, 14, Utils.getString("red")));
        inventory.setItem(new Random().nextInt(Utils.getInt("rows")*9), buildItem(Material.STAINED_GLASS_PANE, 5, Utils.getString("green")));
        return inventory;
    }

    public static boolean isOpened(Player player) {
        return getFilterPlayer(player) != null;
    }
    public static FilterPlayer getFilterPlayer(Player player) {
        // Returns null when the player has no record. findAny is enough because open removes any
        // old record before adding, so at most one exists per UUID.
        return opened.stream().filter(x -> player.getUniqueId().equals(x.getUuid())).findAny().orElse(null);
    }

    public static ItemStack buildItem(Material material, int id, String displayName, String... lore) {
        // The damage value picks the pane colour. Lore is whatever extra strings are passed, so
        // passing none gives an empty lore list.
        ItemStack itemStack = new ItemStack(material, 1, (short) id);
        ItemMeta itemMeta = itemStack.getItemMeta();
        itemMeta.setDisplayName(Utils.format(displayName));
        itemMeta.setLore(Arrays.asList(lore));
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    /**
     * Removes the player's record; called once the player is verified, when the player leaves, and before a new test opens.
     */
    public static void close(Player player) {
        // With no record, remove(null) finds nothing and the list stays unchanged.
        opened.remove(InventoryBuilder.getFilterPlayer(player));
    }

    private static List<FilterPlayer> opened = new ArrayList<>();

    /**
     * squares counts red (failed) clicks and wins counts green ones; the listener compares both
     * against three.
     */
    static class FilterPlayer {

        private int squares;
        private int wins;
        private UUID uuid;

        public UUID getUuid() {
            return uuid;
        }
        public void setUuid(UUID uuid) {
            this.uuid = uuid;
        }
        public int getSquares() {
            return squares;
        }
        public int getWins() {
            return wins;
        }

        public void setSquares(int squares) {
            this.squares = squares;
        }
        public void setWins(int wins) {
            this.wins = wins;
        }

    }

}
