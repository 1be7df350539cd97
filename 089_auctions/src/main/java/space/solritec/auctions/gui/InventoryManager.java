/*
 * Builds and opens the auction's chest menus: the public listing, the player's own lots, the
 * player's returned items and a category picker. Layout, text and slots come from config paths
 * under GUI, and listed lots come from the storage sections ITEMS and OUTDATED_ITEMS. Each open
 * method places the shared navigation buttons, then an add method collects storage keys, filters
 * them by category, sorts them by price or time and fills one page of slots with click handlers
 * that call buy or returning. Purchases and withdrawals write storage, then save and reload it
 * through Config, so any screen rebuilt afterwards shows the new state. Screens share no fields;
 * page, sort and category travel only as arguments from each click handler into the next open
 * call, with sort 2 meaning by date and any other value by price.
 */
package space.solritec.auctions.gui;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

import space.solritec.auctions.Config;
import space.solritec.auctions.MoonAuctionsPlugin;
import space.solritec.auctions.gui.builder.GUIBuilder;
import space.solritec.auctions.gui.builder.ItemBuilder;
import space.solritec.auctions.utility.StringUtil;

/**
 * Holds only static methods and keeps no fields, so every menu reads config and storage afresh
 * each time it is built.
 */
public final class InventoryManager {
    
    /**
     * Public entry to the listing screen. Sort 2 lists the newest lots first and any other value
     * lists the cheapest first; category is "all", "other" or a key under SORTING_CATEGORY. The
     * handlers placed here each carry sort and category on to the next screen, which is how both
     * survive navigation.
     */
    public static void openShop(Player p, int page, int sort, String category) {
        // Row count and title come from config, with {page} in the title replaced by the page
        // number passed in.
        GUIBuilder gui = new GUIBuilder(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.SHOP.ROWS"), StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SHOP.NAME").replace("{page}", String.valueOf(page))));
        // The DEFAULT_ITEMS section is optional. Its entries are placed without a click handler,
        // so they act as decoration and do nothing when clicked.
        if (MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.SHOP.DEFAULT_ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.SHOP.DEFAULT_ITEMS").getValues(false).keySet()) {
                gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.SHOP.DEFAULT_ITEMS." + key + ".SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SHOP.DEFAULT_ITEMS." + key + ".ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SHOP.DEFAULT_ITEMS." + key + ".NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.SHOP.DEFAULT_ITEMS." + key + ".LORE")).build());
            }
        }
        // ALL_ITEM goes back to page 1 with the current sort and category. This is the usual way a
        // category chosen on the category screen gets applied to the listing.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.ALL_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.ALL_ITEM.LORE")).build(), type -> {
            openShop(p, 1, sort, category);
        });
        // UPDATE_ITEM rebuilds the same page from storage, so lots that were sold or withdrawn in
        // the meantime drop out of it.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.UPDATE_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.UPDATE_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.UPDATE_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.UPDATE_ITEM.LORE")).build(), type -> {
            openShop(p, page, sort, category);
        });
        // The count in this lore is computed once, when the screen is built, so it is only as
        // current as the last reopen.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_INVENTORY_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_INVENTORY_ITEM.LORE")).replaceLore("{inventory_count}", String.valueOf(getMyInventoryCount(p.getName()))).build(), type -> {
            openMyInventory(p, 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_LOTS_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_LOTS_ITEM.LORE")).replaceLore("{mylots_count}", String.valueOf(getMyLotsCount(p.getName()))).build(), type -> {
            openMyLots(p, 1, sort, category);
        });
        // The sort button flips between the two modes. Sort 2 (date) becomes 1 (price), and any
        // other value becomes 2. For example, sort 1 gives sorting 2, so the shop reopens at page
        // 1 sorted by date and the date message is sent.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.SORTING.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SORTING.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SORTING.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.SORTING.LORE")).build(), type -> {
            int sorting = sort == 2 ? 1 : 2;
            // This repeats the toggled value held in sorting. It always goes to page 1, because
            // entry positions change under the new order.
            openShop(p, 1, sort == 2 ? 1 : 2, category);
            if (sorting == 2) p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SORTING_BY_DATE").replace("{player}", p.getName())));
            else p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SORTING_BY_PRICE").replace("{player}", p.getName())));
        });
        // Opens the category picker and passes the current category through, so returning from it
        // keeps the filter unless a new one is clicked.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.CATEGORY_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.CATEGORY_ITEM.LORE")).build(), type -> {
            openCategory(p, sort, category);
        });
        // addItems must run before open, because the listing slots and the back and next buttons
        // all depend on the filtered list it builds.
        addItems(p, gui, page, sort, category);
        gui.open(p);
    }
    
    /**
     * Gathers every ITEMS entry that passes the category filter, sorts the list, and puts the
     * entries for this page into the GUI.SHOP.ITEMS_SLOTS slots, each with a handler that calls
     * buy. The back and next buttons are placed here as well, so their page limits come from the
     * same list that was shown.
     */
    private static void addItems(Player p, GUIBuilder gui, int page, int sort, String category) {
        // entries are "key:value", where value is the time or the price used for sorting
        ArrayList<String> items = Lists.newArrayList();
        // When there is no ITEMS section the list stays empty and no sort runs. The page then
        // shows only its buttons.
        if (MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("ITEMS").getValues(false).keySet()) {
                // There are three filter modes. "all" keeps every lot. "other" keeps lots whose
                // item type id appears in no SORTING_CATEGORY list. Any other value keeps lots
                // whose type id is in SORTING_CATEGORY.<category>. In every mode the value after
                // the colon is TIME when sort is 2 and PRICE otherwise.
                if (category == "all") {
                    if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".TIME"));
                    else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE"));
                } else if (category == "other") {
                    // contains becomes true as soon as any category list holds this item's numeric
                    // type id. The loop stops early because one match is enough to exclude the lot
                    // from "other".
                    boolean contains = false;
                    for (String path : MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("SORTING_CATEGORY").getValues(false).keySet()) {
                        if (MoonAuctionsPlugin.getInstance().getConfig().getIntegerList("SORTING_CATEGORY." + path).contains(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getTypeId())) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".TIME"));
                        else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE"));
                    }
                } else {
                    // A lot is listed only when the integer list configured for the chosen
                    // category holds its type id. A category with no list there matches nothing
                    // and leaves the page empty.
                    if (!(MoonAuctionsPlugin.getInstance().getConfig().getStringList("SORTING_CATEGORY." + category) == null) && MoonAuctionsPlugin.getInstance().getConfig().getIntegerList("SORTING_CATEGORY." + category).contains(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getTypeId())) {
                        if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".TIME"));
                        else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE"));
                    }
                }
            }
            // Date sort orders the stored millisecond times ascending and then reverses them, so
            // the newest lot comes first. For example, times 100, 300 and 200 end up as 300, 200,
            // 100. Price sort stays ascending, so the cheapest lot comes first.
            if (sort == 2) {
                sortingByDate(items);
                Collections.reverse(items);
            } else sortingByPrice(items);
        }
        // Slot numbers come from a comma-separated string with its spaces removed. For example,
        // "10, 11, 12" gives three slots, so a page holds three lots. The count of slots sets the
        // page size, and their order decides where each sorted entry lands.
        String[] page_slots = MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SHOP.ITEMS_SLOTS").replaceAll(" ", "").split(",");
        int page_items = page_slots.length;
        // The page window is [page_items*(page-1), min(page_items*page, size)). For example, with
        // 28 slots and 30 entries, page 2 covers entries 28 to 30. The page must be at least 1,
        // and a page that starts beyond the list size is shown empty.
        int min = page_items * (page - 1);
        int max = page_items * page;
        if (max > items.size()) max = items.size();
        if (min > max) min = max;
        int index = 0;
        // index advances through page_slots in step with the page window, so the first entry of
        // the window goes to the first configured slot. The window never holds more entries than
        // there are slots, because max minus min is at most page_items.
        for (String key : items.subList(min, max)) {
            // The full entry is kept in key_sep because key is reassigned just below, and a lambda
            // may only capture variables that are effectively final.
            String key_sep = key;
            // Strips the sort value, leaving the bare storage key under ITEMS.
            if (key.contains(":")) key = key.split(":")[0];
            // The display item is a clone of the stored stack with the configured lore appended
            // and its placeholders filled. {one_price} divides the lot price by the stack amount
            // in integer arithmetic, so a price of 100 for 3 items shows 33. A PRICE that is not
            // an integer string throws here.
            ItemBuilder item = new ItemBuilder(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").clone()).addLore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.SHOP.BUYABLE_ITEM.LORE")).replaceLore("{owner}", MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".OWNER")).replaceLore("{date}", StringUtil.convertMillisToDate(MoonAuctionsPlugin.getInstance().getStorage().getLong("ITEMS." + key + ".TIME"))).replaceLore("{price}", MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE")).replaceLore("{one_price}", String.valueOf(Math.round(Integer.parseInt(MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE")) / MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getAmount())));
            // The slot string is parsed as an integer here, so a non-numeric entry in ITEMS_SLOTS
            // throws while the page is being built. The handler passes the click type on, so buy
            // can tell a right-click single-unit purchase from a whole-lot purchase.
            gui.item(Integer.valueOf(page_slots[index]), item.build(), type -> {
                buy(p, key_sep.contains(":") ? key_sep.split(":")[0] : key_sep, type, page, sort, category);
            });
            index++;
        }
        // Back does nothing on page 1. On any later page it reopens the previous page with the
        // same sort and category.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.BACK_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.BACK_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.BACK_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.BACK_ITEM.LORE")).build(), type -> {
            if (page - 1 > 0) openShop(p, page - 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.NEXT_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.NEXT_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.NEXT_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.NEXT_ITEM.LORE")).build(), type -> {
            // Next opens another page only while the current page is below the entry count divided
            // by the page size. With 28 slots, 30 entries give 1.07, so page 1 can advance and
            // page 2 cannot. Exactly 28 entries give 1.0, so page 1 is the last. The double cast
            // keeps the fraction that integer division would drop.
            if (page < (double) items.size() / page_items) openShop(p, page + 1, sort, category);
        });
    }
    
    /**
     * Same layout as openShop, but for the lots this player has listed, using the GUI.MY_LOTS
     * paths. UPDATE and MY_LOTS both reopen this screen at page 1, not at the current page.
     */
    private static void openMyLots(Player p, int page, int sort, String category) {
        GUIBuilder gui = new GUIBuilder(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_LOTS.ROWS"), StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS.NAME").replace("{page}", String.valueOf(page))));
        if (MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.MY_LOTS.DEFAULT_ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.MY_LOTS.DEFAULT_ITEMS").getValues(false).keySet()) {
                gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_LOTS.DEFAULT_ITEMS." + key + ".SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS.DEFAULT_ITEMS." + key + ".ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS.DEFAULT_ITEMS." + key + ".NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_LOTS.DEFAULT_ITEMS." + key + ".LORE")).build());
            }
        }
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.ALL_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.ALL_ITEM.LORE")).build(), type -> {
            openShop(p, 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.UPDATE_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.UPDATE_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.UPDATE_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.UPDATE_ITEM.LORE")).build(), type -> {
            openMyLots(p, 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_INVENTORY_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_INVENTORY_ITEM.LORE")).replaceLore("{inventory_count}", String.valueOf(getMyInventoryCount(p.getName()))).build(), type -> {
            openMyInventory(p, 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_LOTS_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_LOTS_ITEM.LORE")).replaceLore("{mylots_count}", String.valueOf(getMyLotsCount(p.getName()))).build(), type -> {
            openMyLots(p, 1, sort, category);
        });
        // The sort toggle on this screen leaves it and opens the shop at page 1, not this view.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.SORTING.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SORTING.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SORTING.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.SORTING.LORE")).build(), type -> {
            int sorting = sort == 2 ? 1 : 2;
            openShop(p, 1, sort == 2 ? 1 : 2, category);
            if (sorting == 2) p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SORTING_BY_DATE").replace("{player}", p.getName())));
            else p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SORTING_BY_PRICE").replace("{player}", p.getName())));
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.CATEGORY_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.CATEGORY_ITEM.LORE")).build(), type -> {
            openCategory(p, sort, category);
        });
        // Fills the lot slots and paging buttons before opening, in the same order openShop uses.
        addMyLots(p, gui, page, sort, category);
        gui.open(p);
    }
    
    /**
     * Collects, filters, sorts and pages the same way addItems does, but first skips every lot
     * whose OWNER does not match the player's name. Slot and lore paths come from GUI.MY_LOTS.
     */
    private static void addMyLots(Player p, GUIBuilder gui, int page, int sort, String category) {
        ArrayList<String> items = Lists.newArrayList();
        if (MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("ITEMS").getValues(false).keySet()) {
                // Names are compared ignoring case. buy and getMyLotsCount use the same test, so
                // the lots listed here, the count in the lore and the owner branch of buy all
                // agree.
                if (!MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".OWNER").equalsIgnoreCase(p.getName())) continue;
                if (category == "all") {
                    if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".TIME"));
                    else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE"));
                } else if (category == "other") {
                    boolean contains = false;
                    for (String path : MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("SORTING_CATEGORY").getValues(false).keySet()) {
                        if (MoonAuctionsPlugin.getInstance().getConfig().getIntegerList("SORTING_CATEGORY." + path).contains(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getTypeId())) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".TIME"));
                        else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE"));
                    }
                } else {
                    if (!(MoonAuctionsPlugin.getInstance().getConfig().getStringList("SORTING_CATEGORY." + category) == null) && MoonAuctionsPlugin.getInstance().getConfig().getIntegerList("SORTING_CATEGORY." + category).contains(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getTypeId())) {
                        if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".TIME"));
                        else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE"));
                    }
                }
            }
            if (sort == 2) {
                sortingByDate(items);
                Collections.reverse(items);
            } else sortingByPrice(items);
        }
        // This screen has its own slot list, so its page size can differ from the shop's.
        String[] page_slots = MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS.ITEMS_SLOTS").replaceAll(" ", "").split(",");
        int page_items = page_slots.length;
        int min = page_items * (page - 1);
        int max = page_items * page;
        if (max > items.size()) max = items.size();
        if (min > max) min = max;
        int index = 0;
        for (String key : items.subList(min, max)) {
            String key_sep = key;
            if (key.contains(":")) key = key.split(":")[0];
            ItemBuilder item = new ItemBuilder(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").clone()).addLore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_LOTS.BUYABLE_ITEM.LORE")).replaceLore("{owner}", MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".OWNER")).replaceLore("{date}", StringUtil.convertMillisToDate(MoonAuctionsPlugin.getInstance().getStorage().getLong("ITEMS." + key + ".TIME"))).replaceLore("{price}", MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE")).replaceLore("{one_price}", String.valueOf(Math.round(Integer.parseInt(MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE")) / MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getAmount())));
            // Every lot on this screen belongs to the player, so buy takes its owner branch and
            // moves the lot to the player's returned items. Page 1 is passed instead of the
            // current page; it only matters if buy reopens the shop.
            gui.item(Integer.valueOf(page_slots[index]), item.build(), type -> {
                buy(p, key_sep.contains(":") ? key_sep.split(":")[0] : key_sep, type, 1, sort, category);
            });
            index++;
        }
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.BACK_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.BACK_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.BACK_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.BACK_ITEM.LORE")).build(), type -> {
            if (page - 1 > 0) openMyLots(p, page - 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.NEXT_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.NEXT_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.NEXT_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.NEXT_ITEM.LORE")).build(), type -> {
            // Uses the same rule as the shop's next button: the page must be below the entry count
            // divided by the slot count.
            if (page < (double) items.size() / page_items) openMyLots(p, page + 1, sort, category);
        });
    }
    
    /**
     * Screen for the player's returned lots under OUTDATED_ITEMS, using the GUI.MY_INVENTORY
     * paths. UPDATE and MY_INVENTORY both reopen it at page 1.
     */
    private static void openMyInventory(Player p, int page, int sort, String category) {
        GUIBuilder gui = new GUIBuilder(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_INVENTORY.ROWS"), StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY.NAME").replace("{page}", String.valueOf(page))));
        if (MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.MY_INVENTORY.DEFAULT_ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.MY_INVENTORY.DEFAULT_ITEMS").getValues(false).keySet()) {
                gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_INVENTORY.DEFAULT_ITEMS." + key + ".SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY.DEFAULT_ITEMS." + key + ".ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY.DEFAULT_ITEMS." + key + ".NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_INVENTORY.DEFAULT_ITEMS." + key + ".LORE")).build());
            }
        }
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.ALL_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.ALL_ITEM.LORE")).build(), type -> {
            openShop(p, 1, sort, category);
        });
        // Unlike the shop's update button, this one resets to page 1 rather than keeping the
        // current page.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.UPDATE_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.UPDATE_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.UPDATE_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.UPDATE_ITEM.LORE")).build(), type -> {
            openMyInventory(p, 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_INVENTORY_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_INVENTORY_ITEM.LORE")).replaceLore("{inventory_count}", String.valueOf(getMyInventoryCount(p.getName()))).build(), type -> {
            openMyInventory(p, 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_LOTS_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_LOTS_ITEM.LORE")).replaceLore("{mylots_count}", String.valueOf(getMyLotsCount(p.getName()))).build(), type -> {
            openMyLots(p, 1, sort, category);
        });
        // As on the other screens, the sort toggle opens the shop rather than reopening this view.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.SORTING.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SORTING.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SORTING.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.SORTING.LORE")).build(), type -> {
            int sorting = sort == 2 ? 1 : 2;
            openShop(p, 1, sort == 2 ? 1 : 2, category);
            if (sorting == 2) p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SORTING_BY_DATE").replace("{player}", p.getName())));
            else p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SORTING_BY_PRICE").replace("{player}", p.getName())));
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.CATEGORY_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.CATEGORY_ITEM.LORE")).build(), type -> {
            openCategory(p, sort, category);
        });
        addMyInventory(p, gui, page, sort, category);
        gui.open(p);
    }
    
    /**
     * Collects the OUTDATED_ITEMS entries owned by the player whose NOT_TAKED flag is true, then
     * filters and sorts them as addItems does and fills one page. Unlike the shop, no price lore
     * is added, and a click gives the item back instead of buying it.
     */
    private static void addMyInventory(Player p, GUIBuilder gui, int page, int sort, String category) {
        ArrayList<String> items = Lists.newArrayList();
        if (MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("OUTDATED_ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("OUTDATED_ITEMS").getValues(false).keySet()) {
                // getBoolean yields false for a missing NOT_TAKED, so only entries flagged true
                // are listed. buyCancel always writes the flag as true.
                if (MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".OWNER").equalsIgnoreCase(p.getName()) && MoonAuctionsPlugin.getInstance().getStorage().getBoolean("OUTDATED_ITEMS." + key + ".NOT_TAKED")) {
                    if (category.equals("all")) {
                        if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".TIME"));
                        else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".PRICE"));
                    } else if (category.equals("other")) {
                        boolean contains = false;
                        for (String path : MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("SORTING_CATEGORY").getValues(false).keySet()) {
                            if (MoonAuctionsPlugin.getInstance().getConfig().getIntegerList("SORTING_CATEGORY." + path).contains(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("OUTDATED_ITEMS." + key + ".ITEM").getTypeId())) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".TIME"));
                            else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".PRICE"));
                        }
                    } else {
                        if (!(MoonAuctionsPlugin.getInstance().getConfig().getStringList("SORTING_CATEGORY." + category) == null) && MoonAuctionsPlugin.getInstance().getConfig().getIntegerList("SORTING_CATEGORY." + category).contains(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("OUTDATED_ITEMS." + key + ".ITEM").getTypeId())) {
                            if (sort == 2) items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".TIME"));
                            else items.add(key + ":" + MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".PRICE"));
                        }
                    }
                }
            }
            // buyCancel stamps TIME with the moment of withdrawal, so date sort here puts the most
            // recently withdrawn lot first.
            if (sort == 2) {
                sortingByDate(items);
                Collections.reverse(items);
            } else sortingByPrice(items);
        }
        // Uses its own slot list from GUI.MY_INVENTORY.ITEMS_SLOTS, parsed the same way as the
        // shop's.
        String[] page_slots = MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY.ITEMS_SLOTS").replaceAll(" ", "").split(",");
        int page_items = page_slots.length;
        int min = page_items * (page - 1);
        int max = page_items * page;
        if (max > items.size()) max = items.size();
        if (min > max) min = max;
        int index = 0;
        for (String key : items.subList(min, max)) {
            String key_sep = key;
            if (key.contains(":")) key = key.split(":")[0];
            // The lore here fills only {owner} and {date}. Price placeholders in this lore are
            // left as written.
            ItemBuilder item = new ItemBuilder(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("OUTDATED_ITEMS." + key + ".ITEM").clone());
            item.addLore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_INVENTORY.BUYABLE_ITEM.LORE"));
            item.replaceLore("{owner}", MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".OWNER"));
            item.replaceLore("{date}", StringUtil.convertMillisToDate(MoonAuctionsPlugin.getInstance().getStorage().getLong("OUTDATED_ITEMS." + key + ".TIME")));
            // The click calls returning, which gives the item back and deletes its entry, then
            // reopens this screen at page 1 so the entry disappears. Here the reopen runs directly
            // in the handler, not through the scheduler as in buy.
            gui.item(Integer.valueOf(page_slots[index]), item.build().clone(), type -> {
                returning(p, key_sep.contains(":") ? key_sep.split(":")[0] : key_sep);
                openMyInventory(p, 1, sort, category);
            });
            index++;
        }
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.BACK_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.BACK_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.BACK_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.BACK_ITEM.LORE")).build(), type -> {
            if (page - 1 > 0) openMyInventory(p, page - 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.NEXT_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.NEXT_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.NEXT_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.NEXT_ITEM.LORE")).build(), type -> {
            if (page < (double) items.size() / page_items) openMyInventory(p, page + 1, sort, category);
        });
    }
    
    /**
     * Category picker. It filters nothing itself. Clicking a category reopens this screen with the
     * new category value and sends that category's CHANGE_MESSAGE. The choice takes effect when
     * the player then opens a listing through ALL_ITEM, MY_INVENTORY_ITEM, MY_LOTS_ITEM or
     * SORTING, which all pass it on.
     */
    private static void openCategory(Player p, int sort, String category) {
        // The title gets no {page} replacement, because this screen has no pages.
        GUIBuilder gui = new GUIBuilder(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.CATEGORY.ROWS"), StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY.NAME")));
        if (MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.CATEGORY.DEFAULT_ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.CATEGORY.DEFAULT_ITEMS").getValues(false).keySet()) {
                gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.CATEGORY.DEFAULT_ITEMS." + key + ".SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY.DEFAULT_ITEMS." + key + ".ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY.DEFAULT_ITEMS." + key + ".NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.CATEGORY.DEFAULT_ITEMS." + key + ".LORE")).build());
            }
        }
        // The section is optional. Without it, only the "other" and "all" buttons can change the
        // category.
        if (MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.CATEGORY.ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getConfig().getConfigurationSection("GUI.CATEGORY.ITEMS").getValues(false).keySet()) {
                // The config key of each entry becomes the category value. It must match a key
                // under SORTING_CATEGORY for the add methods to find any type ids.
                gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.CATEGORY.ITEMS." + key + ".SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY.ITEMS." + key + ".ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY.ITEMS." + key + ".NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.CATEGORY.ITEMS." + key + ".LORE")).build(), type -> {
                    openCategory(p, sort, key);
                    p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY.ITEMS." + key + ".CHANGE_MESSAGE").replace("{player}", p.getName())));
                });
            }
        }
        // "other" and "all" are handled by their own buttons, and the add methods test for those
        // two values by name.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.OTHER_CATEGORY.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.OTHER_CATEGORY.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.OTHER_CATEGORY.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.OTHER_CATEGORY.LORE")).build(), type -> {
            openCategory(p, sort, "other");
            p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.OTHER_CATEGORY.CHANGE_MESSAGE").replace("{player}", p.getName())));
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.ALL_CATEGORY.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_CATEGORY.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_CATEGORY.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.ALL_CATEGORY.LORE")).build(), type -> {
            openCategory(p, sort, "all");
            p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_CATEGORY.CHANGE_MESSAGE").replace("{player}", p.getName())));
        });
        // This is how the player applies the chosen category: the shop opens at page 1 with it.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.ALL_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.ALL_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.ALL_ITEM.LORE")).build(), type -> {
            openShop(p, 1, sort, category);
        });
        // UPDATE, BACK and NEXT are placed here with no click handler, so they do nothing on this
        // screen.
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.UPDATE_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.UPDATE_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.UPDATE_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.UPDATE_ITEM.LORE")).build());
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_INVENTORY_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_INVENTORY_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_INVENTORY_ITEM.LORE")).replaceLore("{inventory_count}", String.valueOf(getMyInventoryCount(p.getName()))).build(), type -> {
            openMyInventory(p, 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.MY_LOTS_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.MY_LOTS_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.MY_LOTS_ITEM.LORE")).replaceLore("{mylots_count}", String.valueOf(getMyLotsCount(p.getName()))).build(), type -> {
            openMyLots(p, 1, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.SORTING.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SORTING.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.SORTING.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.SORTING.LORE")).build(), type -> {
            int sorting = sort == 2 ? 1 : 2;
            openShop(p, 1, sort == 2 ? 1 : 2, category);
            if (sorting == 2) p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SORTING_BY_DATE").replace("{player}", p.getName())));
            else p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.SORTING_BY_PRICE").replace("{player}", p.getName())));
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.CATEGORY_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.CATEGORY_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.CATEGORY_ITEM.LORE")).build(), type -> {
            openCategory(p, sort, category);
        });
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.BACK_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.BACK_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.BACK_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.BACK_ITEM.LORE")).build());
        gui.item(MoonAuctionsPlugin.getInstance().getConfig().getInt("GUI.NEXT_ITEM.SLOT"), new ItemBuilder(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.NEXT_ITEM.ID")).name(MoonAuctionsPlugin.getInstance().getConfig().getString("GUI.NEXT_ITEM.NAME")).lore(MoonAuctionsPlugin.getInstance().getConfig().getStringList("GUI.NEXT_ITEM.LORE")).build());
        gui.open(p);
    }
    
    /**
     * Gives the player a clone of the returned item, then deletes its OUTDATED_ITEMS entry. The
     * item is handed over first because the stack is read from the entry that gets removed.
     */
    private static void returning(Player p, String key) {
        addItem(p, MoonAuctionsPlugin.getInstance().getStorage().getItemStack("OUTDATED_ITEMS." + key + ".ITEM").clone());
        MoonAuctionsPlugin.getInstance().getStorage().set("OUTDATED_ITEMS." + key, null);
        // Saves and then reloads storage, the same pair that follows every storage change in this
        // class.
        Config.saveStorage();
        Config.reloadStorage();
    }
    
    /**
     * Moves a listed lot into OUTDATED_ITEMS under a fresh key. It copies the item, owner and
     * price, stamps TIME with the current milliseconds and sets NOT_TAKED to true, so the lot
     * appears in the owner's returned list. If ITEMS.key2 is absent it does nothing, so a second
     * call for the same lot has no effect.
     */
    public static void buyCancel(String key2) {
        if (MoonAuctionsPlugin.getInstance().getStorage().contains("ITEMS." + key2)) {
            // A new key is generated rather than reusing key2, so the returned entry cannot
            // overwrite an existing OUTDATED_ITEMS entry stored under that key.
            String key = StringUtil.generateUniqueKey();
            MoonAuctionsPlugin.getInstance().getStorage().set("OUTDATED_ITEMS." + key + ".ITEM", MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key2 + ".ITEM").clone());
            MoonAuctionsPlugin.getInstance().getStorage().set("OUTDATED_ITEMS." + key + ".OWNER", MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key2 + ".OWNER"));
            MoonAuctionsPlugin.getInstance().getStorage().set("OUTDATED_ITEMS." + key + ".TIME", System.currentTimeMillis());
            MoonAuctionsPlugin.getInstance().getStorage().set("OUTDATED_ITEMS." + key + ".PRICE", MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key2 + ".PRICE"));
            MoonAuctionsPlugin.getInstance().getStorage().set("OUTDATED_ITEMS." + key + ".NOT_TAKED", true);
            // The ITEMS entry is removed only after every field has been copied, because the
            // copies read from it.
            MoonAuctionsPlugin.getInstance().getStorage().set("ITEMS." + key2, null);
            Config.saveStorage();
            Config.reloadStorage();
        }
    }
    
    /**
     * Handles a click on a listed lot. If the lot is gone, nothing happens. If the player owns it,
     * buyCancel withdraws it. Otherwise, a right-click on a stack of more than one item with a
     * unit price above zero buys a single item, and any other click buys the whole lot. Each
     * purchase checks the balance, takes the buyer's money, pays the owner, gives the item, saves
     * and reopens the shop.
     */
    private static void buy(Player p, String key, ClickType type, int page, int sort, String category) {
        if (MoonAuctionsPlugin.getInstance().getStorage().contains("ITEMS." + key)) {
            // Owner matching ignores case, the same as the listing filters and the counts.
            if (MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".OWNER").equalsIgnoreCase(p.getName())) {
                if (MoonAuctionsPlugin.getInstance().getStorage().contains("ITEMS." + key)) {
                    buyCancel(key);
                    // The reopen is deferred through the scheduler to a later server tick instead
                    // of running inside the current click handling. The returned-items screen
                    // opens at page 1, sorted by date and unfiltered, whatever the caller's sort
                    // and category were.
                    Bukkit.getScheduler().runTask(MoonAuctionsPlugin.getInstance(), () -> {
                        openMyInventory(p, 1, 2, "all");
                    });
                } else openShop(p, page, sort, category);
            } else {
                // The balance is truncated to an int, so 49.9 counts as 49 against a price of 50
                // and the purchase is refused.
                int bal = (int) MoonAuctionsPlugin.getInstance().getEconomy().getBalance(p);
                // The unit price is the price divided by the amount in integer arithmetic. The
                // test that it is above zero means that, for example, a price of 2 for 3 items
                // gives 0, so the click falls through to the whole-lot purchase at price 2.
                if (type.isRightClick() && MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getAmount() > 1 && Integer.parseInt(MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE")) / MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getAmount() > 0) {
                    // Math.round receives an int quotient, so the unit price is the truncated
                    // division, for example 100 / 3 = 33.
                    int price = Math.round(Integer.parseInt(MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE")) / MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getAmount());
                    if (bal < price) {
                        p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.NO_MONEY")).replace("{player}", p.getName()));
                        return;
                    } else if (MoonAuctionsPlugin.getInstance().getStorage().contains("ITEMS." + key) && MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getAmount() > 1) {
                        // The buyer is charged before anything else changes. If the economy
                        // reports failure, the method returns with the no-money message and leaves
                        // the lot and the owner untouched.
                        if (!MoonAuctionsPlugin.getInstance().getEconomy().withdrawPlayer(p, price).transactionSuccess()) {
                            p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.NO_MONEY")).replace("{player}", p.getName()));
                            return;
                        }
                        // The owner is paid by the name stored with the lot, so payment does not
                        // depend on the owner being online as a Player object here.
                        MoonAuctionsPlugin.getInstance().getEconomy().depositPlayer(MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".OWNER"), price);
                        // Worked example for a price of 100 and 3 items: the unit price is 33, one
                        // item goes to the buyer, the lot keeps 2 items and its price becomes 67.
                        // Later units cost 33 and then 34 for the last one, which is bought whole.
                        // Subtracting the paid amount keeps the total paid at exactly 100.
                        int new_amount = MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").getAmount() - 1;
                        int new_price = Integer.parseInt(MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".PRICE")) - price;
                        // The buyer's item is a clone set to amount 1, so it keeps the lot's item
                        // data with a single count.
                        ItemStack item = new ItemBuilder(MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").clone()).amount(1).build();
                        // The amount is lowered on the stack read from storage, and the new price
                        // is written with set. Both happen before the save below.
                        MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + key + ".ITEM").setAmount(new_amount);
                        MoonAuctionsPlugin.getInstance().getStorage().set("ITEMS." + key + ".PRICE", new_price);
                        // The item is given only after payment succeeded and the lot was reduced,
                        // so a failed withdrawal never hands anything out.
                        addItem(p, item);
                        Config.saveStorage();
                        Config.reloadStorage();
                        p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.BUY_SUCCESS").replace("{player}", p.getName())));
                        // Reopens the same shop page, sort and category on a later tick, so the
                        // reduced lot shows its new count and price.
                        Bukkit.getScheduler().runTask(MoonAuctionsPlugin.getInstance(), () -> {
                            openShop(p, page, sort, category);
                        });
                    } else {
                        // Sends BUY_ERROR and reopens the shop straight away, without the
                        // scheduler.
                        p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.BUY_ERROR").replace("{player}", p.getName())));
                        openShop(p, page, sort, category);
                    }
                } else {
                    String le = key;
                    // Whole-lot purchase at the full stored PRICE. This path covers left-clicks,
                    // single-item stacks and stacks whose unit price truncates to 0.
                    int price = Integer.parseInt(MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + le + ".PRICE"));
                    if (bal < price) {
                        p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.NO_MONEY")).replace("{player}", p.getName()));
                        return;
                    } else if (MoonAuctionsPlugin.getInstance().getStorage().contains("ITEMS." + le)) {
                        if (!MoonAuctionsPlugin.getInstance().getEconomy().withdrawPlayer(p, price).transactionSuccess()) {
                            p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.NO_MONEY")).replace("{player}", p.getName()));
                            return;
                        }
                        MoonAuctionsPlugin.getInstance().getEconomy().depositPlayer(MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".OWNER"), price);
                        // The buyer receives a clone of the whole stack before the entry is
                        // deleted, because the stack is read from that entry.
                        addItem(p, MoonAuctionsPlugin.getInstance().getStorage().getItemStack("ITEMS." + le + ".ITEM").clone());
                        // Deleting the entry removes the lot from every listing and from the
                        // seller's lot count once storage is saved.
                        MoonAuctionsPlugin.getInstance().getStorage().set("ITEMS." + le, null);
                        Config.saveStorage();
                        Config.reloadStorage();
                        p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.BUY_SUCCESS").replace("{player}", p.getName())));
                        Bukkit.getScheduler().runTask(MoonAuctionsPlugin.getInstance(), () -> {
                            openShop(p, page, sort, category);
                        });
                    } else {
                        p.sendMessage(StringUtil.colorize(MoonAuctionsPlugin.getInstance().getConfig().getString("MESSAGES.BUY_ERROR").replace("{player}", p.getName())));
                        openShop(p, page, sort, category);
                    }
                }
            }
        }
    }
    
    /**
     * Sorts "key:value" entries ascending by value as a number, rewriting the list in place.
     * Values are parsed as doubles and written back in Double's text form, so "100" returns as
     * "100.0"; readers take only the part before the colon. Entries pass through a map keyed by
     * the storage key, so a repeated key keeps only its last value, and the order of equal values
     * is not fixed.
     */
    public static void sortingByPrice(List<String> map) {
        Map<String, Double> for_sort = new HashMap<>();
        for (String line : map) {
            // The part after the first colon must parse as a number. A missing or non-numeric
            // PRICE makes parseDouble throw and stops the page from being built.
            for_sort.put(line.split(":")[0], Double.parseDouble(line.split(":")[1]));
        }
        List<Map.Entry<String, Double>> list = new ArrayList<>(for_sort.entrySet());
        // Stable sort, but its input comes in HashMap iteration order, so lots with equal prices
        // can appear in any order.
        list.sort(Map.Entry.comparingByValue());
        map.clear();
        for (Map.Entry<String, Double> entry : list) {
            map.add(entry.getKey() + ":" + entry.getValue());
        }
    }
    
    /**
     * Same procedure as sortingByPrice, but values are parsed as long millisecond times. Ascending
     * order puts the oldest first, which is why callers reverse the result.
     */
    public static void sortingByDate(List<String> map) {
        HashMap<String, Long> for_sort = Maps.newHashMap();
        for (String line : map) {
            for_sort.put(line.split(":")[0], Long.parseLong(line.split(":")[1]));
        }
        List<Map.Entry<String, Long>> list = new ArrayList<>(for_sort.entrySet());
        // Equal times keep no guaranteed order, for the same HashMap reason as in sortingByPrice.
        list.sort(Map.Entry.comparingByValue());
        map.clear();
        for (Map.Entry<String, Long> entry : list) {
            map.add(entry.getKey() + ":" + entry.getValue());
        }
    }
    
    /**
     * Counts the ITEMS entries whose OWNER equals the name, ignoring case, and returns 0 when the
     * section is absent. It fills the {mylots_count} lore on every screen.
     */
    public static int getMyLotsCount(String p) {
        int amount = 0;
        if (MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("ITEMS").getValues(false).keySet()) {
                if (!MoonAuctionsPlugin.getInstance().getStorage().getString("ITEMS." + key + ".OWNER").equalsIgnoreCase(p)) continue;
                amount++;
            }
        }
        return amount;
    }
    
    /**
     * Counts every OUTDATED_ITEMS entry owned by the name and, unlike addMyInventory, does not
     * check NOT_TAKED. It fills the {inventory_count} lore.
     */
    public static int getMyInventoryCount(String p) {
        int amount = 0;
        if (MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("OUTDATED_ITEMS") != null) {
            for (String key : MoonAuctionsPlugin.getInstance().getStorage().getConfigurationSection("OUTDATED_ITEMS").getValues(false).keySet()) {
                if (!MoonAuctionsPlugin.getInstance().getStorage().getString("OUTDATED_ITEMS." + key + ".OWNER").equalsIgnoreCase(p)) continue;
                amount++;
            }
        }
        return amount;
    }
    
    /**
     * Gives the stack to the player when the inventory has at least one empty slot; otherwise it
     * drops the stack at the player's location in their world.
     */
    public static void addItem(Player p, ItemStack stack) {
        // firstEmpty returns -1 only when no slot is empty. A stack that could merge into a partly
        // filled slot is still dropped when every slot holds something.
        if (!(p.getInventory().firstEmpty() == -1)) {
            p.getInventory().addItem(stack);
        } else {
            // The dropped item lands at the player's own location, so the player can pick it up as
            // soon as there is room.
            p.getWorld().dropItem(p.getLocation(), stack);
        }
    }
    
}
