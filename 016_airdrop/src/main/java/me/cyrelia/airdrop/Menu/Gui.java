/*
 * Fills a loot inventory from the config entries under Main.Items and opens it for a player. Each
 * key rolls its configured percentage chance, and each winning item is parsed by ItemUtil. It is
 * then appended to the first free slot, or put at a random slot when Random Slot is true.
 * DropHolder builds the inventory with itself as holder, with a colour-translated title.
 */
package me.cyrelia.airdrop.Menu;

import java.util.Random;

import me.cyrelia.airdrop.Main;
import me.cyrelia.airdrop.Utils.ItemUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class Gui
{

    public static void openMenu(Player player)
    {
        Inventory menu = new DropHolder().getInventory();

        // getKeys(false) returns only the direct children, so each key is one item definition.
        Main.cfg.getConfigurationSection("Main.Items").getKeys(false).forEach(key -> {
            if (chance(Main.cfg.getInt("Main.Items." + key + ".Chance")))
            {
                if (!Main.cfg.getBoolean("Main.Random Slot"))
                    menu.addItem(ItemUtil.parseItem(key));
                else
                {
                    // Math.random() is in [0,1), so with 3 rows (27 slots) this gives 0..26;
                    // setItem replaces whatever an earlier item put there.
                    int randomSlot = 0 + (int) (Math.random() * menu.getSize());
                    menu.setItem(randomSlot, ItemUtil.parseItem(key));
                }
            }
        });

        player.openInventory(menu);
    }

    private static boolean chance(int chance)
    {
        // nextInt(100) gives 0..99, so a chance of 30 succeeds on 30 of 100 outcomes, 100 or more
        // always succeeds and 0 or less never does.
        if (chance == 100)
            return true;

        int rand = new Random().nextInt(100);
        if (rand < chance)
            return true;
        else
            return false;
    }

    public static class DropHolder implements InventoryHolder
    {

        /**
         * Size is 9 slots per configured row, so Rows 3 gives 27 slots.
         */
        private Inventory menu = Bukkit.createInventory(this, 9 * Main.cfg.getInt("Main.On Ground.Rows"), text(Main.cfg.getString("Main.On Ground.Title")));

        @Override
        public Inventory getInventory()
        {
            return menu;
        }

    }

    private static String text(String str)
    {
        // Replaces a fixed two-character sequence with '&', then turns '&' colour codes into
        // Bukkit colour codes.
        return ChatColor.translateAlternateColorCodes('&', str.replace("\u0412\u00a7", "&"));
    }

}
