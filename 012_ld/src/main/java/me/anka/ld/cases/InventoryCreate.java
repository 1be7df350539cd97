/*
 * Runs a rolling crate inventory whose slots show a window over the circular contents array,
 * shifted by itemId. The constructor builds the inventory and its click handler, then calls
 * shuffle to start at a random offset. spin opens the crate for a player and steps the window on a
 * per-tick task at a slowing pace. When the spin stops, the player gets the item under slot 4.
 * shuffle, spin and the award task all share itemId.
 */
package me.anka.ld.cases;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryCreate {
    private Inventory crate;

    /**
     * Id of the repeating task from spin, which the award task uses to cancel it; it is -1 until
     * spin runs.
     */
    private int spinId = -1;
    private JavaPlugin mainclass;
    private ItemStack[] contents;
    private InventoryClickHandler helper;
    /**
     * Offset into the contents of the item shown in the first slot.
     */
    private int itemId = 0;

    public InventoryCreate(int size, ItemStack[] contents, String name, JavaPlugin mainclass) {
        crate = Bukkit.createInventory(null, size, name);
        this.mainclass = mainclass;
        this.contents = contents;
        helper = new InventoryClickHandler(mainclass, name);
        shuffle();
    }

    /**
     * Rotates the crate's contents by a random offset
     */
    public void shuffle() {
        int itemstacks;
        // nextInt fails on an empty contents array, and a result of 0 leaves the slots unset.
        // Example: with 10 items and a start index of 3, the passes use itemId 0, 1 and 2, so slot
        // k ends up showing contents[(k+2)%10] and itemId ends at 3.
        int startingIndex = ThreadLocalRandom.current().nextInt(contents.length);
        for (int index = 0; index < startingIndex; index++) {
            for (itemstacks = 0; itemstacks < crate.getSize(); itemstacks++) {
                crate.setItem(itemstacks, contents[(itemstacks + itemId)
                        % contents.length]);
            }
            itemId++;
        }
    }

    public InventoryClickHandler getInventoryClickManager() {
        return helper;
    }

    public ItemStack[] getContents() {
        return contents;
    }

    public void setContents(ItemStack[] contents) {
        this.contents = contents;
    }

    public Inventory getInventory() {
        return crate;
    }

    /**
     * @param seconds Time in seconds before crate lands on the middle index
     * @param reciever player who receives the result.
     */
    public void spin(final double seconds, final Player reciever) {
        reciever.openInventory(crate);
        spinId = Bukkit.getScheduler().scheduleSyncRepeatingTask(mainclass, new Runnable() {
            double delay = 0;
            int ticks = 0;
            boolean done = false;

            public void run() {
                if (done)
                    return;
                ticks++;
                // delay reaches 1 after 20*seconds ticks. Example: with seconds=5, delay grows by
                // 0.01 per tick, so the window steps every tick at first and needs 11 ticks per
                // step near the end.
                delay += 1 / (20 * seconds);
                if (ticks > delay * 10) {
                    ticks = 0;
                    int itemstacks;
                    for (itemstacks = 0; itemstacks < crate.getSize(); itemstacks++) {
                        crate.setItem(itemstacks, contents[(itemstacks + itemId) % contents.length]);
                    }
                    itemId++;
                    if (delay >= 1)
                    {
                        done = true;
                        // give player at current index
                        Bukkit.getScheduler().scheduleSyncDelayedTask(mainclass, new Runnable() {
                            public void run() {
                                // itemId was increased after the last fill, so itemId - 1 is the
                                // offset now on screen and this picks the item in slot 4; the
                                // 50-tick wait lets the player see it first.
                                reciever.getInventory().addItem(contents[(4 + itemId - 1) % contents.length]);
                                reciever.closeInventory();
                                Bukkit.getScheduler().cancelTask(spinId);
                            }
                        }, 50);
                    }
                }
            }
        }, 0L, 1L);
    }
}
