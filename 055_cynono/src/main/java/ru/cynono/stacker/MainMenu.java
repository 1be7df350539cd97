/*
 * Menu where a player puts four similar potions into four input slots and buys a stack of four of
 * that potion for a configured price. After each handled click, a task one tick later puts a
 * four-stack preview in the result slot, places a configured notice item when money is short, or
 * clears the result. Clicking the result slot re-checks inputs and balance, clears all five slots,
 * withdraws the price and puts the stack on the cursor. Closing gives inputs, and any result that
 * is not a preview, back to the player; one instance serves everyone, but each open builds its own
 * inventory.
 */
package ru.cynono.stacker;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

import ru.cynono.api.AbstractMenu;

public class MainMenu extends AbstractMenu{

    @Override
    @EventHandler
    public void onClick(InventoryClickEvent e){
        // The cast holds because events are forwarded only for IDs on the open list, which open
        // fills from Player objects.
        Player player = (Player) e.getWhoClicked();
        // Raw slots of the top inventory equal its own indices, so configured slot numbers compare
        // directly with getRawSlot.
        if(e.getRawSlot() == Utils.getInt("menu.resultItem.slot")){
            // Cancelled before any check, so a failed purchase never lets the player pick up the
            // preview.
            e.setCancelled(true);
           //если результаты равны аир, то ничего не делаем
            if(e.getView().getTopInventory().getItem(Utils.getInt("menu.resultItem.slot")) == null){
                return;
            }

            // Cloned because the slot is set to air below; this copy is what ends up on the
            // cursor.
            ItemStack resultItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.resultItem.slot")).clone();
            ItemStack cursor = e.getCursor();
            // The purchase needs an empty cursor, since the result replaces whatever is on it.
            if(cursor.getType() != Material.AIR){
                return;
            }
            // Only a stack of exactly four, as the preview task makes, is taken as purchasable.
            if(resultItem.getType() == Material.AIR || resultItem.getAmount() != 4){
                return;
            }
            Inventory top = e.getView().getTopInventory();
            ItemStack first = top.getItem(Utils.getInt("menu.firstItem.slot"));
            // Inputs are re-checked here rather than trusting the preview, so all four must still
            // match the result.
            if(first == null || !first.isSimilar(resultItem)
                    || !first.isSimilar(top.getItem(Utils.getInt("menu.secondItem.slot")))
                    || !first.isSimilar(top.getItem(Utils.getInt("menu.thirdItem.slot")))
                    || !first.isSimilar(top.getItem(Utils.getInt("menu.fourthItem.slot")))){
                return;
            }
            // Example: with price 100 and balance 90 nothing happens; with balance 150 the
            // purchase goes ahead and leaves 50.
            if(VaultAPI.getBalance(player) < Utils.getInt("price")){
                return;
            }

            // Each input slot is emptied whatever its amount, and the result slot too, before
            // money is withdrawn.
            e.getView().getTopInventory().setItem(Utils.getInt("menu.firstItem.slot"), new ItemStack(Material.AIR));
            e.getView().getTopInventory().setItem(Utils.getInt("menu.secondItem.slot"), new ItemStack(Material.AIR));
            e.getView().getTopInventory().setItem(Utils.getInt("menu.thirdItem.slot"), new ItemStack(Material.AIR));
            e.getView().getTopInventory().setItem(Utils.getInt("menu.fourthItem.slot"), new ItemStack(Material.AIR));
            e.getView().getTopInventory().setItem(Utils.getInt("menu.resultItem.slot"), new ItemStack(Material.AIR));
            VaultAPI.withdraw(player, Utils.getInt("price"));
            Utils.sendMessage(player, "buy");
            e.setCursor(resultItem);
            System.out.println(1);
            return;
        }

        // Any top slot other than the four inputs, including the decoration items from the config,
        // cannot be taken or changed.
        if(!isAvaibleSlot(e.getRawSlot()) && e.getClickedInventory().equals(e.getView().getTopInventory())){
            e.setCancelled(true);
            return;
        }

        // Shift-clicks from the player's own inventory are done by hand: the stack moves into the
        // first empty input slot, first to fourth, and the event is cancelled so Bukkit does not
        // place it elsewhere. With all four filled the stack stays where it was.
        if(e.isShiftClick() && !e.getClickedInventory().equals(e.getView().getTopInventory())){
            ItemStack firstItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.firstItem.slot"));
            ItemStack secondItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.secondItem.slot"));
            ItemStack thirdItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.thirdItem.slot"));
            ItemStack fourthItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.fourthItem.slot"));

            if(firstItem == null){
                e.getView().getTopInventory().setItem(Utils.getInt("menu.firstItem.slot"), e.getCurrentItem().clone());
                // Clears the source slot through the view, where this raw slot addresses the
                // player's inventory.
                e.getView().setItem(e.getRawSlot(), new ItemStack(Material.AIR));
            } else
            if(secondItem == null){
                e.getView().getTopInventory().setItem(Utils.getInt("menu.secondItem.slot"), e.getCurrentItem().clone());
                e.getView().setItem(e.getRawSlot(), new ItemStack(Material.AIR));
            } else
            if(thirdItem == null){
                e.getView().getTopInventory().setItem(Utils.getInt("menu.thirdItem.slot"), e.getCurrentItem().clone());
                e.getView().setItem(e.getRawSlot(), new ItemStack(Material.AIR));
            } else
            if(fourthItem == null){
                e.getView().getTopInventory().setItem(Utils.getInt("menu.fourthItem.slot"), e.getCurrentItem().clone());
                e.getView().setItem(e.getRawSlot(), new ItemStack(Material.AIR));
            }
            player.updateInventory();
            e.setCancelled(true);
        }

        // Runs one tick later because Bukkit applies a normal click's item movement only after the
        // handler returns, so reading now would see the old slots.
        new BukkitRunnable(){

            @Override
            public void run() {
                ItemStack firstItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.firstItem.slot"));
                ItemStack secondItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.secondItem.slot"));
                ItemStack thirdItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.thirdItem.slot"));
                ItemStack fourthItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.fourthItem.slot"));

                if (firstItem == null || secondItem == null || thirdItem == null || fourthItem == null) {
                    e.getView().getTopInventory().setItem(Utils.getInt("menu.resultItem.slot"), new ItemStack(Material.AIR));
                    return;
                }
                // Only the first item is type-checked; the similarity test below carries the
                // potion requirement to the other three.
                if(!isPotion(firstItem)){
                    e.getView().getTopInventory().setItem(Utils.getInt("menu.resultItem.slot"), new ItemStack(Material.AIR));
                    return;
                }

                if (!firstItem.isSimilar(secondItem) || !secondItem.isSimilar(thirdItem) || !thirdItem.isSimilar(fourthItem)) {
                    e.getView().getTopInventory().setItem(Utils.getInt("menu.resultItem.slot"), new ItemStack(Material.AIR));
                } else{
                    // With too little money the notice item is set at its own configured slot
                    // instead of a preview, and the result slot is not touched.
                    if(VaultAPI.getBalance(player) < Utils.getInt("price")){
                        ConfigurationSection item = Utils.getConfigurationSection("menu.moneyItem");
                        ItemStack itemStack = new ItemStack(Material.getMaterial(item.getString("material")),
                                1,
                                (short) item.getInt("data"));
                        ItemMeta itemMeta = itemStack.getItemMeta();
                        itemMeta.setDisplayName(Utils.format(item.getString("displayname")));
                        itemMeta.setLore(Utils.format(Utils.getStringList(item.getCurrentPath() + ".lore")));
                        itemStack.setItemMeta(itemMeta);
                        e.getView().getTopInventory().setItem(item.getInt("slot"), itemStack);
                        return;
                    }
                    // Example: four similar splash potions give a preview of that potion with
                    // amount 4, the amount the purchase check expects.
                    ItemStack itemStack = firstItem.clone();
                    itemStack.setAmount(4);
                    e.getView().getTopInventory().setItem(Utils.getInt("menu.resultItem.slot"), itemStack);
                }
            }
        }.runTaskLater(Main.getProvidingPlugin(Main.class), 1);

    }

    public boolean isPotion(ItemStack item){
        return item.getType() == Material.POTION || item.getType() == Material.SPLASH_POTION || item.getType() == Material.LINGERING_POTION;
    }

    /**
     * addItem returns the parts that did not fit; each is dropped at the player's location, so
     * nothing is lost when the inventory is full.
     */
    private void giveOrDrop(HumanEntity player, ItemStack item){
        for(ItemStack left : player.getInventory().addItem(item).values()){
            player.getWorld().dropItemNaturally(player.getLocation(), left);
        }
    }

    @Override
    public void onDrag(InventoryDragEvent e) {
        // The decision rests on the first slot the raw-slot set yields; a drag whose first slot is
        // not an input slot is cancelled.
        if(!isAvaibleSlot((int) e.getRawSlots().toArray()[0])){
            e.setCancelled(true);
        }
    }

    @Override
    public void onClose(InventoryCloseEvent e) {
        // The top inventory is read while closing, and each non-empty input slot goes back to the
        // player.
        ItemStack firstItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.firstItem.slot"));
        ItemStack secondItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.secondItem.slot"));
        ItemStack thirdItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.thirdItem.slot"));
        ItemStack fourthItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.fourthItem.slot"));
        ItemStack resultItem = e.getView().getTopInventory().getItem(Utils.getInt("menu.resultItem.slot"));
        if(firstItem != null){
            giveOrDrop(e.getPlayer(), firstItem);
        }
        if(secondItem != null){
            giveOrDrop(e.getPlayer(), secondItem);
        }
        if(thirdItem != null){
            giveOrDrop(e.getPlayer(), thirdItem);
        }
        if(fourthItem != null){
            giveOrDrop(e.getPlayer(), fourthItem);
        }
        // If all four input slots are empty, an item in the result slot is given back, except a
        // potion stack of exactly 4: that is a preview left from before the inputs were taken out.
        if(firstItem == null && secondItem == null && thirdItem == null && fourthItem == null){
            if(resultItem != null && !(isPotion(resultItem) && resultItem.getAmount() == 4)) {
                giveOrDrop(e.getPlayer(), resultItem);
            }
        } else{
            // Some input is present here, so a potion four-stack in the result slot is a preview
            // and is not given, as the inputs are returned instead; any other result item is
            // given.
            if(firstItem != null || secondItem != null || thirdItem != null || fourthItem != null){
                if(resultItem != null){
                    if(resultItem.getType() != Material.POTION && resultItem.getType() != Material.SPLASH_POTION && resultItem.getType() != Material.LINGERING_POTION){
                        giveOrDrop(e.getPlayer(), resultItem);
                        return;
                    }
                    if (resultItem.getAmount() != 4){
                        giveOrDrop(e.getPlayer(), resultItem);
                    }
                }
            }
        }
    }


    /**
     * Compares raw slots, so player-inventory slots, whose raw numbers follow the top inventory's,
     * match only if a configured slot lies outside the top inventory.
     */
    boolean isAvaibleSlot(int rawSlot){
       return rawSlot == Utils.getInt("menu.firstItem.slot")
               || rawSlot == Utils.getInt("menu.secondItem.slot")
               || rawSlot == Utils.getInt("menu.thirdItem.slot")
               ||rawSlot == Utils.getInt("menu.fourthItem.slot");
    }

    @Override
    public Inventory buildMenu() {
        // menu.size is a row count: a value of 3 gives 3*9 = 27 slots.
        Inventory inventory = Bukkit.createInventory(null, Utils.getInt("menu.size")*9, Utils.format(Utils.getString("menu.displayname")));

        // Each key under menu.items becomes one fixed item at its configured slot; clicks on those
        // slots are cancelled in onClick.
        for(String itemKey : Utils.getConfigurationSection("menu.items").getKeys(false)){
            ConfigurationSection item = Utils.getConfigurationSection("menu.items."+itemKey);
            ItemStack itemStack = new ItemStack(Material.getMaterial(item.getString("material")),
                    item.getInt("amount"),
                    (short) item.getInt("data"));
            ItemMeta itemMeta = itemStack.getItemMeta();
            itemMeta.setDisplayName(Utils.format(item.getString("displayname")));
            // Lore lines are colour-translated but not passed through String.format, since the
            // key-only getStringList overload is the one called.
            itemMeta.setLore(Utils.format(Utils.getStringList(item.getCurrentPath() + ".lore")));
            itemStack.setItemMeta(itemMeta);
            inventory.setItem(item.getInt("slot"), itemStack);

        }
        return inventory;
    }
}
