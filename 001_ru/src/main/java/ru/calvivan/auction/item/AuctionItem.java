/*
 * Holds one auction listing: its id, creation time, item, owner name, optional display name and
 * integer cost. All fields are fixed at construction and read through getters. When a player takes
 * the item, the stored display name, if any, is written onto the stack's meta before the stack is
 * added to the player's inventory.
 */
package ru.calvivan.auction.item;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AuctionItem {
    private final long id;
    private ItemStack itemStack;
    private final String displayName;
    private final int cost;
    private final String owner;
    private final long added;

    public AuctionItem(long id, long added, ItemStack itemStack, String owner, String displayName, int cost) {
        this.id = id;
        this.added = added;
        this.owner = owner;
        this.cost = cost;
        this.displayName = displayName;
        this.itemStack = itemStack;
    }

    public long getId() {
        return id;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public String getOwner() {
        return owner;
    }

    public int getCost() {
        return cost;
    }

    public long getAddedTime() {
        return added;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Changes the held ItemStack in place, so the renamed meta stays on this object afterwards;
     * when displayName is null, the item keeps whatever name it already had.
     */
    public void setDisplayNameAndTake(Player player) {
        if (displayName != null) {
            ItemMeta meta = itemStack.getItemMeta();
            meta.setDisplayName(displayName);
            itemStack.setItemMeta(meta);
        }

        // addItem returns the items that did not fit; they are dropped at the player's feet, so
        // with a full inventory they are still given.
        for (ItemStack left : player.getInventory().addItem(itemStack).values()) {
            player.getWorld().dropItemNaturally(player.getLocation(), left);
        }
    }

}
