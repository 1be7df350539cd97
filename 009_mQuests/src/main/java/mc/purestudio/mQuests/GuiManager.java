/*
 * Builds and opens 45-slot chest menus for a player from the GUI configuration returned by
 * Main.getGui(), through four static entry points: a main menu, a per-quest main menu, a quest
 * list and a shop. Each method creates an inventory titled from the config and walks the child
 * keys of an items section. Each key becomes an ItemStack with material, amount, data value, name,
 * lore with placeholders filled from Main.data, and an optional skull, and is placed by slot list,
 * single slot or slot range before the inventory opens. The quest list and shop then make a second
 * pass over quests or shop-items entries. Their look depends on whether the player's realized list
 * in Main.data holds the linked quest. Nothing is kept between calls, so every menu is rebuilt
 * from config and data each time it opens.
 */
package mc.purestudio.mQuests;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields; every method is static and reaches shared state only through Main (getGui,
 * getMessageGui, data, gui and inst).
 */
public class GuiManager {
    
    /**
     * Builds the root menu from the main section. Unlike the other menus, %level% is filled only
     * when an item names its own quest under .quest. The .slots list and the .slot value are
     * applied independently, so an item that has both appears in both places.
     */
    public static void MainGui(Player p) {
        // A null holder with 45 slots gives a five-row chest; the title is read through
        // Main.getMessageGui.
        Inventory inv = Bukkit.createInventory(null, 45, Main.getMessageGui("main.title"));
        // main.items must exist, because getKeys(false) is called on it without a check; it yields
        // only the direct child keys, one menu entry each.
        for(String s : Main.getGui().getConfigurationSection("main.items").getKeys(false)) {
            ItemStack stack;
            // A material given as a name goes through Material.getMaterial(String). A value
            // IntUtil.isInt accepts is treated as a numeric id and uses the int overload. In both
            // cases amount comes from .amount, which getInt reads as 0 when absent.
            if(!IntUtil.isInt(Main.getGui().getString("main.items." + s + ".material"))) {
                stack = new ItemStack(Material.getMaterial(Main.getMessageGui("main.items." + s + ".material")), Main.getGui().getInt("main.items." + s + ".amount"));
            } else {
                stack = new ItemStack(Material.getMaterial(Main.getGui().getInt("main.items." + s + ".material")), Main.getGui().getInt("main.items." + s + ".amount"));
            }
            // The optional .data value is cast to short and stored as the stack's durability,
            // which serves as its data or damage value.
            if(Main.getGui().contains("main.items." + s + ".data")) {
                stack.setDurability((short) Main.getGui().getInt("main.items." + s + ".data"));
            }
            // Name and lore are set on the meta and written back with setItemMeta before the skull
            // step, so the stack handed to StackUtil already carries them.
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(Main.getMessageGui("main.items." + s + ".name"));
            if(Main.getGui().contains("main.items." + s + ".lore")) {
                ArrayList<String> lore = new ArrayList<String>();
                for(String key : Main.getGui().getStringList("main.items." + s + ".lore")) {
                    // The & prefix becomes the section sign Minecraft uses for colour codes; for
                    // example, &aDone becomes §aDone.
                    key = key.replace("&", "§");
                    if(Main.getGui().contains("main.items." + s + ".quest")) {
                        // The level is read from Main.data at levels.<player name>.<quest>, where
                        // quest is this item's .quest string. getInt yields 0 when no level is
                        // stored, so a player without a saved level sees 0.
                        key = key.replace("%level%", Main.data.getInt("levels." + p.getName() + "." + Main.getGui().getString("main.items." + s + ".quest")) + "");
                    }
                    lore.add(key);
                }
                meta.setLore(lore);
            }
            stack.setItemMeta(meta);
            // StackUtil.setSkullOwner returns a stack that replaces the local one, so every
            // placement below uses the returned stack.
            if(Main.getGui().contains("main.items." + s + ".skull")) {
                stack = StackUtil.setSkullOwner(stack, Main.getMessageGui("main.items." + s + ".skull"));
            }
            // Each entry of the .slots integer list receives the same stack, and an empty list
            // places nothing. An item written to a slot that is already used replaces the earlier
            // stack there.
            if(Main.getGui().contains("main.items." + s + ".slots")) {
                if(!Main.getGui().getIntegerList("main.items." + s + ".slots").isEmpty()) {
                    for(int i : Main.getGui().getIntegerList("main.items." + s + ".slots")) {
                        inv.setItem(i, stack);
                    }
                }
            }
            // A .slot value that IntUtil.isInt rejects is read as a from-to range; otherwise it is
            // a single slot index.
            if(Main.getGui().contains("main.items." + s + ".slot")) {
                if(!IntUtil.isInt(Main.getGui().getString("main.items." + s + ".slot"))) {
                    try {
                        // Range example: "10-16" splits into a=10 and b=16, and the loop below
                        // puts the stack in slots 10 through 16. A value without a dash leaves one
                        // element, so reading slots[1] throws and the catch logs the item key.
                        String[] slots = Main.getGui().getString("main.items." + s + ".slot").split("-");
                        int a = Integer.parseInt(slots[0]);
                        int b = Integer.parseInt(slots[1]);
                        // Candidate indices are the values 0 to 55 in order. Only those inside the
                        // inclusive range a..b are used, so for a range such as 40-99 the loop
                        // stops at 55.
                        int[] allSlots = new int[]{
                            0, 1, 2, 3, 4, 
                            5, 6, 7, 8, 9, 
                            10, 11, 12, 13, 
                            14, 15, 16, 17, 
                            18, 19, 20, 21, 
                            22, 23, 24, 25, 
                            26, 27, 28, 29, 
                            30, 31, 32, 33, 
                            34, 35, 36, 37, 
                            38, 39, 40, 41, 
                            42, 43, 44, 45, 
                            46, 47, 48, 49, 
                            50, 51, 52, 53, 
                            54, 55};
                        for(int i : allSlots) {
                            if((a <= i)&(i <= b)) {
                                inv.setItem(i, stack);
                            }
                        }
                    } catch(Exception ex) {
                        // Any exception from parsing or placing is logged with the item key and
                        // its stack trace, and the loop moves on to the next item, so one bad
                        // range does not keep the menu from opening.
                        Bukkit.getLogger().severe("Slot of item " + s + " is not valid.");
                        ex.printStackTrace();
                    }
                } else {
                    inv.setItem(Main.getGui().getInt("main.items." + s + ".slot"), stack);
                }
            }
        }
        // The menu opens only after every configured item has been placed.
        p.openInventory(inv);
    }
    
    /**
     * Builds a 45-slot menu for config section k, in the same way as the main menu. The quest used
     * for %level% is k with "_main" removed.
     */
    public static void QuestMainGui(Player p, String k) {
        // Title and items are read under the section named by k itself; for example, k =
        // mining_main reads mining_main.title and mining_main.items.
        Inventory inv = Bukkit.createInventory(null, 45, Main.getMessageGui(k + ".title"));
        // k.items must exist, because getKeys is called on it without a check.
        for(String s : Main.getGui().getConfigurationSection(k + ".items").getKeys(false)) {
            ItemStack stack;
            if(!IntUtil.isInt(Main.getGui().getString(k + ".items." + s + ".material"))) {
                stack = new ItemStack(Material.getMaterial(Main.getMessageGui(k + ".items." + s + ".material")), Main.getGui().getInt(k + ".items." + s + ".amount"));
            } else {
                stack = new ItemStack(Material.getMaterial(Main.getGui().getInt(k + ".items." + s + ".material")), Main.getGui().getInt(k + ".items." + s + ".amount"));
            }
            if(Main.getGui().contains(k + ".items." + s + ".data")) {
                stack.setDurability((short) Main.getGui().getInt(k + ".items." + s + ".data"));
            }
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(Main.getMessageGui(k + ".items." + s + ".name"));
            if(Main.getGui().contains(k + ".items." + s + ".lore")) {
                ArrayList<String> lore = new ArrayList<String>();
                String quest = k.replace("_main", "");
                // %level% is replaced on every lore line of every item here, not only on items
                // with a .quest key, so all items show the same level.
                for(String key : Main.getGui().getStringList(k + ".items." + s + ".lore")) {
                    key = key.replace("&", "§");
                    key = key.replace("%level%", Main.data.getInt("levels." + p.getName() + "." + quest) + "");
                    lore.add(key);
                }
                meta.setLore(lore);
            }
            stack.setItemMeta(meta);
            if(Main.getGui().contains(k + ".items." + s + ".skull")) {
                stack = StackUtil.setSkullOwner(stack, Main.getMessageGui(k + ".items." + s + ".skull"));
            }
            // As in the main menu, .slots and .slot are both honoured when present, and an item
            // that has neither is built but never placed.
            if(Main.getGui().contains(k + ".items." + s + ".slots")) {
                if(!Main.getGui().getIntegerList(k + ".items." + s + ".slots").isEmpty()) {
                    for(int i : Main.getGui().getIntegerList(k + ".items." + s + ".slots")) {
                        inv.setItem(i, stack);
                    }
                }
            }
            if(Main.getGui().contains(k + ".items." + s + ".slot")) {
                if(!IntUtil.isInt(Main.getGui().getString(k + ".items." + s + ".slot"))) {
                    try {
                        // Same range rule as the main menu: "0-8" fills slots 0 through 8, and a
                        // malformed value is caught and logged below.
                        String[] slots = Main.getGui().getString(k + ".items." + s + ".slot").split("-");
                        int a = Integer.parseInt(slots[0]);
                        int b = Integer.parseInt(slots[1]);
                        int[] allSlots = new int[]{
                            0, 1, 2, 3, 4, 
                            5, 6, 7, 8, 9, 
                            10, 11, 12, 13, 
                            14, 15, 16, 17, 
                            18, 19, 20, 21, 
                            22, 23, 24, 25, 
                            26, 27, 28, 29, 
                            30, 31, 32, 33, 
                            34, 35, 36, 37, 
                            38, 39, 40, 41, 
                            42, 43, 44, 45, 
                            46, 47, 48, 49, 
                            50, 51, 52, 53, 
                            54, 55};
                        for(int i : allSlots) {
                            if((a <= i)&(i <= b)) {
                                inv.setItem(i, stack);
                            }
                        }
                    } catch(Exception ex) {
                        Bukkit.getLogger().severe("Slot of item " + s + " is not valid.");
                        ex.printStackTrace();
                    }
                } else {
                    inv.setItem(Main.getGui().getInt(k + ".items." + s + ".slot"), stack);
                }
            }
        }
        // Opens the finished menu; nothing is stored for later clicks.
        p.openInventory(inv);
    }

    /**
     * Builds a quest list for section k. Its decorative items are built as in the per-quest menu,
     * then each key under k.quests becomes an entry whose lore reports the player's progress. Both
     * k.items and k.quests must exist, because getKeys is called on each without a check.
     */
    public static void QuestsMenu(Player p, String k) {
        Inventory inv = Bukkit.createInventory(null, 45, Main.getMessageGui(k + ".title"));
        for(String s : Main.getGui().getConfigurationSection(k + ".items").getKeys(false)) {
            ItemStack stack;
            if(!IntUtil.isInt(Main.getGui().getString(k + ".items." + s + ".material"))) {
                stack = new ItemStack(Material.getMaterial(Main.getMessageGui(k + ".items." + s + ".material")), Main.getGui().getInt(k + ".items." + s + ".amount"));
            } else {
                stack = new ItemStack(Material.getMaterial(Main.getGui().getInt(k + ".items." + s + ".material")), Main.getGui().getInt(k + ".items." + s + ".amount"));
            }
            if(Main.getGui().contains(k + ".items." + s + ".data")) {
                stack.setDurability((short) Main.getGui().getInt(k + ".items." + s + ".data"));
            }
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(Main.getMessageGui(k + ".items." + s + ".name"));
            if(Main.getGui().contains(k + ".items." + s + ".lore")) {
                ArrayList<String> lore = new ArrayList<String>();
                // The suffix is removed wherever it occurs; for example, mining_quests gives
                // mining, used for the levels.<player>.mining lookup.
                String quest = k.replace("_quests", "");
                for(String key : Main.getGui().getStringList(k + ".items." + s + ".lore")) {
                    key = key.replace("&", "§");
                    key = key.replace("%level%", Main.data.getInt("levels." + p.getName() + "." + quest) + "");
                    lore.add(key);
                }
                meta.setLore(lore);
            }
            stack.setItemMeta(meta);
            if(Main.getGui().contains(k + ".items." + s + ".skull")) {
                stack = StackUtil.setSkullOwner(stack, Main.getMessageGui(k + ".items." + s + ".skull"));
            }
            if(Main.getGui().contains(k + ".items." + s + ".slots")) {
                if(!Main.getGui().getIntegerList(k + ".items." + s + ".slots").isEmpty()) {
                    for(int i : Main.getGui().getIntegerList(k + ".items." + s + ".slots")) {
                        inv.setItem(i, stack);
                    }
                }
            }
            if(Main.getGui().contains(k + ".items." + s + ".slot")) {
                if(!IntUtil.isInt(Main.getGui().getString(k + ".items." + s + ".slot"))) {
                    try {
                        // Range slots work as in the other menus; "18-26" fills slots 18 through
                        // 26.
                        String[] slots = Main.getGui().getString(k + ".items." + s + ".slot").split("-");
                        int a = Integer.parseInt(slots[0]);
                        int b = Integer.parseInt(slots[1]);
                        int[] allSlots = new int[]{
                            0, 1, 2, 3, 4, 
                            5, 6, 7, 8, 9, 
                            10, 11, 12, 13, 
                            14, 15, 16, 17, 
                            18, 19, 20, 21, 
                            22, 23, 24, 25, 
                            26, 27, 28, 29, 
                            30, 31, 32, 33, 
                            34, 35, 36, 37, 
                            38, 39, 40, 41, 
                            42, 43, 44, 45, 
                            46, 47, 48, 49, 
                            50, 51, 52, 53, 
                            54, 55};
                        for(int i : allSlots) {
                            if((a <= i)&(i <= b)) {
                                inv.setItem(i, stack);
                            }
                        }
                    } catch(Exception ex) {
                        Bukkit.getLogger().severe("Slot of item " + s + " is not valid.");
                        ex.printStackTrace();
                    }
                } else {
                    inv.setItem(Main.getGui().getInt(k + ".items." + s + ".slot"), stack);
                }
            }
        }
        // Quest entries get no skull, and their placement differs from decorative items. A
        // non-empty .slots list wins, otherwise .slot is used, and otherwise addItem places the
        // stack.
        for(String s : Main.getGui().getConfigurationSection(k + ".quests").getKeys(false)) {
            ItemStack stack;
            if(!IntUtil.isInt(Main.getGui().getString(k + ".quests." + s + ".material"))) {
                stack = new ItemStack(Material.getMaterial(Main.getMessageGui(k + ".quests." + s + ".material")), Main.getGui().getInt(k + ".quests." + s + ".amount"));
            } else {
                stack = new ItemStack(Material.getMaterial(Main.getGui().getInt(k + ".quests." + s + ".material")), Main.getGui().getInt(k + ".quests." + s + ".amount"));
            }
            if(Main.getGui().contains(k + ".quests." + s + ".data")) {
                stack.setDurability((short) Main.getGui().getInt(k + ".quests." + s + ".data"));
            }
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(Main.getMessageGui(k + ".quests." + s + ".name"));
            // Progress values are computed only when the entry has a lore, because they serve only
            // to fill lore placeholders.
            if(Main.getGui().contains(k + ".quests." + s + ".lore")) {
                String status;
                String status2 = null;
                // status reflects completion. When the player's realized list in Main.data holds
                // this entry's quest.name, it takes status.yea from the plugin config; otherwise
                // it takes status.not.
                if(Main.data.getStringList("realized." + p.getName()).contains(Main.gui.getString(k + ".quests." + s + ".quest.name"))) {
                    status = Main.inst.getConfig().getString("status.yea");
                } else {
                    status = Main.inst.getConfig().getString("status.not");
                }
                // status2 depends on quest.type. For sell-items it is status.realized once
                // completed and status.item-take before that. For kill-mobs it is status.realized
                // when completed, status.final or status.setted when this quest is the one
                // recorded under execute.<player>.name, and status.set otherwise. Other types
                // leave it null, and %status2% then stays in the lore as written.
                if(Main.gui.getString(k + ".quests." + s + ".quest.type").equals("sell-items")) {
                    if(Main.data.getStringList("realized." + p.getName()).contains(Main.gui.getString(k + ".quests." + s + ".quest.name"))) {
                        status2 = Main.inst.getConfig().getString("status.realized");
                    } else {
                        status2 = Main.inst.getConfig().getString("status.item-take");
                    }
                } else if(Main.gui.getString(k + ".quests." + s + ".quest.type").equals("kill-mobs")) {
                    if(Main.data.getStringList("realized." + p.getName()).contains(Main.gui.getString(k + ".quests." + s + ".quest.name"))) {
                        status2 = Main.inst.getConfig().getString("status.realized");
                    } else if(Main.data.contains("execute." + p.getName() + ".name") && Main.data.getString("execute." + p.getName() + ".name").equals(Main.gui.getString(k + ".quests." + s + ".quest.name"))) {
                        // Kills at or above mobs-amount mean the target is met but the quest is
                        // not yet in the realized list. With mobs-amount 10, 10 kills give
                        // status.final and 9 give status.setted.
                        if(Main.data.getInt("execute." + p.getName() + ".kills") >= Main.gui.getInt(k + ".quests." + s + ".quest.mobs-amount")) {
                            status2 = Main.inst.getConfig().getString("status.final");
                        } else {
                            status2 = Main.inst.getConfig().getString("status.setted");
                        }
                    } else {
                        status2 = Main.inst.getConfig().getString("status.set");
                    }
                }
                // killmobs is the kill count shown, capped at mobs-amount. Completed quests show
                // the full amount, and the quest in progress shows min(kills, mobs-amount): with
                // mobs-amount 10, 12 kills show 10 and 7 kills show 7. Any other case stays 0.
                int killmobs = 0;
                if(Main.gui.getString(k + ".quests." + s + ".quest.type").equals("kill-mobs")) {
                    if(Main.data.getStringList("realized." + p.getName()).contains(Main.gui.getString(k + ".quests." + s + ".quest.name"))) {
                        killmobs = Main.gui.getInt(k + ".quests." + s + ".quest.mobs-amount");
                    } else if(Main.data.getString("execute." + p.getName() + ".name") != null) {
                        if(Main.data.getString("execute." + p.getName() + ".name").equals(Main.gui.getString(k + ".quests." + s + ".quest.name"))) {
                            // The > and <= branches together cover every kill count, so one of
                            // them always assigns.
                            if(Main.data.getInt("execute." + p.getName() + ".kills") > Main.gui.getInt(k + ".quests." + s + ".quest.mobs-amount")) {
                                killmobs = Main.gui.getInt(k + ".quests." + s + ".quest.mobs-amount");
                            } else if(Main.data.getInt("execute." + p.getName() + ".kills") <= Main.gui.getInt(k + ".quests." + s + ".quest.mobs-amount")) {
                                killmobs = Main.data.getInt("execute." + p.getName() + ".kills");
                            }
                        }
                    }
                }
                // items is the amount of the required material the player carries, capped at
                // sell-item-amount; a completed quest shows the full amount whatever is carried.
                int items = 0;
                if(Main.gui.getString(k + ".quests." + s + ".quest.type").equals("sell-items")) {
                    int u = 0;
                    // Empty inventory slots can come back as null, hence the check. u sums the
                    // amounts of every stack whose type matches sell-item, so stacks of 64 and 20
                    // give 84.
                    for(ItemStack item : p.getInventory().getContents()) {
                        if(item != null) {
                            // sell-item is resolved by name on each iteration. If it names no
                            // material, getMaterial gives null, no stack matches and u stays 0.
                            if(item.getType().equals(Material.getMaterial(Main.gui.getString(k + ".quests." + s + ".quest.sell-item")))) {
                                u += item.getAmount();
                            }
                        }
                    }
                    if(Main.data.getStringList("realized." + p.getName()).contains(Main.gui.getString(k + ".quests." + s + ".quest.name"))) {
                        items = Main.gui.getInt(k + ".quests." + s + ".quest.sell-item-amount");
                    } else if(u > Main.gui.getInt(k + ".quests." + s + ".quest.sell-item-amount")) {
                        items = Main.gui.getInt(k + ".quests." + s + ".quest.sell-item-amount");
                    } else {
                        items = u;
                    }
                }
                ArrayList<String> lore = new ArrayList<String>();
                // Placeholders are filled line by line: %status% always, %status2% only when set,
                // and %killmobs% and %items% only for their own quest type.
                for(String key : Main.getGui().getStringList(k + ".quests." + s + ".lore")) {
                    key = key.replace("&", "§");
                    key = key.replace("%status%", status);
                    if(status2 != null) {
                        key = key.replace("%status2%", status2);
                    }
                    if(Main.gui.getString(k + ".quests." + s + ".quest.type").equals("kill-mobs")) {
                        key = key.replace("%killmobs%", killmobs + "");
                    }
                    if(Main.gui.getString(k + ".quests." + s + ".quest.type").equals("sell-items")) {
                        key = key.replace("%items%", items + "");
                    }
                    lore.add(key);
                }
                meta.setLore(lore);
            }
            stack.setItemMeta(meta);
            // A .slots list that is present but empty falls through to .slot and then to addItem.
            if(Main.getGui().contains(k + ".quests." + s + ".slots") && !Main.getGui().getIntegerList(k + ".quests." + s + ".slots").isEmpty()) {
                for(int i : Main.getGui().getIntegerList(k + ".quests." + s + ".slots")) {
                    inv.setItem(i, stack);
                }
            } else if(Main.getGui().contains(k + ".quests." + s + ".slot")) {
                if(!IntUtil.isInt(Main.getGui().getString(k + ".quests." + s + ".slot"))) {
                    try {
                        String[] slots = Main.getGui().getString(k + ".quests." + s + ".slot").split("-");
                        int a = Integer.parseInt(slots[0]);
                        int b = Integer.parseInt(slots[1]);
                        int[] allSlots = new int[]{
                            0, 1, 2, 3, 4, 
                            5, 6, 7, 8, 9, 
                            10, 11, 12, 13, 
                            14, 15, 16, 17, 
                            18, 19, 20, 21, 
                            22, 23, 24, 25, 
                            26, 27, 28, 29, 
                            30, 31, 32, 33, 
                            34, 35, 36, 37, 
                            38, 39, 40, 41, 
                            42, 43, 44, 45, 
                            46, 47, 48, 49, 
                            50, 51, 52, 53, 
                            54, 55};
                        for(int i : allSlots) {
                            if((a <= i)&(i <= b)) {
                                inv.setItem(i, stack);
                            }
                        }
                    } catch(Exception ex) {
                        Bukkit.getLogger().severe("Slot of item " + s + " is not valid.");
                        ex.printStackTrace();
                    }
                } else {
                    inv.setItem(Main.getGui().getInt(k + ".quests." + s + ".slot"), stack);
                }
            } else {
                // With no slot settings, addItem puts the stack into the first slot that can take
                // it, after the placements made by earlier entries.
                inv.addItem(stack);
            }
        }
        p.openInventory(inv);
    }
    
    /**
     * Builds a shop menu for section k. Decorative items are built as in the other menus, with the
     * level quest taken from k minus _shop, and then each key under k.shop-items becomes an entry.
     * Each shop entry has a normal and a -hide variant of material, amount, data, flags, name and
     * lore. The normal variant is used only when the player's realized list contains the entry's
     * .quest string, read through Main.getMessageGui.
     */
    @SuppressWarnings("deprecation")
    public static void ShopMenu(Player p, String k) {
        Inventory inv = Bukkit.createInventory(null, 45, Main.getMessageGui(k + ".title"));
        for(String s : Main.getGui().getConfigurationSection(k + ".items").getKeys(false)) {
            ItemStack stack;
            if(!IntUtil.isInt(Main.getGui().getString(k + ".items." + s + ".material"))) {
                stack = new ItemStack(Material.getMaterial(Main.getMessageGui(k + ".items." + s + ".material")), Main.getGui().getInt(k + ".items." + s + ".amount"));
            } else {
                stack = new ItemStack(Material.getMaterial(Main.getGui().getInt(k + ".items." + s + ".material")), Main.getGui().getInt(k + ".items." + s + ".amount"));
            }
            if(Main.getGui().contains(k + ".items." + s + ".data")) {
                stack.setDurability((short) Main.getGui().getInt(k + ".items." + s + ".data"));
            }
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(Main.getMessageGui(k + ".items." + s + ".name"));
            if(Main.getGui().contains(k + ".items." + s + ".lore")) {
                ArrayList<String> lore = new ArrayList<String>();
                // For example, mining_shop gives mining for the levels lookup.
                String quest = k.replace("_shop", "");
                for(String key : Main.getGui().getStringList(k + ".items." + s + ".lore")) {
                    key = key.replace("&", "§");
                    key = key.replace("%level%", Main.data.getInt("levels." + p.getName() + "." + quest) + "");
                    lore.add(key);
                }
                meta.setLore(lore);
            }
            stack.setItemMeta(meta);
            if(Main.getGui().contains(k + ".items." + s + ".skull")) {
                stack = StackUtil.setSkullOwner(stack, Main.getMessageGui(k + ".items." + s + ".skull"));
            }
            if(Main.getGui().contains(k + ".items." + s + ".slots")) {
                if(!Main.getGui().getIntegerList(k + ".items." + s + ".slots").isEmpty()) {
                    for(int i : Main.getGui().getIntegerList(k + ".items." + s + ".slots")) {
                        inv.setItem(i, stack);
                    }
                }
            }
            if(Main.getGui().contains(k + ".items." + s + ".slot")) {
                if(!IntUtil.isInt(Main.getGui().getString(k + ".items." + s + ".slot"))) {
                    try {
                        String[] slots = Main.getGui().getString(k + ".items." + s + ".slot").split("-");
                        int a = Integer.parseInt(slots[0]);
                        int b = Integer.parseInt(slots[1]);
                        int[] allSlots = new int[]{
                            0, 1, 2, 3, 4, 
                            5, 6, 7, 8, 9, 
                            10, 11, 12, 13, 
                            14, 15, 16, 17, 
                            18, 19, 20, 21, 
                            22, 23, 24, 25, 
                            26, 27, 28, 29, 
                            30, 31, 32, 33, 
                            34, 35, 36, 37, 
                            38, 39, 40, 41, 
                            42, 43, 44, 45, 
                            46, 47, 48, 49, 
                            50, 51, 52, 53, 
                            54, 55};
                        for(int i : allSlots) {
                            if((a <= i)&(i <= b)) {
                                inv.setItem(i, stack);
                            }
                        }
                    } catch(Exception ex) {
                        Bukkit.getLogger().severe("Slot of item " + s + " is not valid.");
                        ex.printStackTrace();
                    }
                } else {
                    inv.setItem(Main.getGui().getInt(k + ".items." + s + ".slot"), stack);
                }
            }
        }
        // The realized check is repeated for every property, and nothing changes in between, so
        // all properties of one entry come from the same variant.
        for(String s : Main.getGui().getConfigurationSection(k + ".shop-items").getKeys(false)) {
            ItemStack stack;
            if(!IntUtil.isInt(Main.getGui().getString(k + ".shop-items." + s + ".material"))) {
                // A locked entry reads material-hide and amount-hide instead, so it can look
                // entirely different from the unlocked one.
                if(Main.data.getStringList("realized." + p.getName()).contains(Main.getMessageGui(k + ".shop-items." + s + ".quest"))) {
                    stack = new ItemStack(Material.getMaterial(Main.getMessageGui(k + ".shop-items." + s + ".material")), Main.getGui().getInt(k + ".shop-items." + s + ".amount"));
                } else {
                    stack = new ItemStack(Material.getMaterial(Main.getMessageGui(k + ".shop-items." + s + ".material-hide")), Main.getGui().getInt(k + ".shop-items." + s + ".amount-hide"));
                }
            } else {
                if(Main.data.getStringList("realized." + p.getName()).contains(Main.getMessageGui(k + ".shop-items." + s + ".quest"))) {
                    stack = new ItemStack(Material.getMaterial(Main.getGui().getInt(k + ".shop-items." + s + ".material")), Main.getGui().getInt(k + ".shop-items." + s + ".amount"));
                } else {
                    stack = new ItemStack(Material.getMaterial(Main.getGui().getInt(k + ".shop-items." + s + ".material-hide")), Main.getGui().getInt(k + ".shop-items." + s + ".amount-hide"));
                }
            }
            // The presence of .data decides whether any durability is set. The locked variant then
            // reads data-hide, which getInt turns into 0 when absent.
            if(Main.getGui().contains(k + ".shop-items." + s + ".data")) {
                if(Main.data.getStringList("realized." + p.getName()).contains(Main.getMessageGui(k + ".shop-items." + s + ".quest"))) {
                    stack.setDurability((short) Main.getGui().getInt(k + ".shop-items." + s + ".data"));
                } else {
                    stack.setDurability((short) Main.getGui().getInt(k + ".shop-items." + s + ".data-hide"));
                }
            }
            // Each enchant entry is name:level; for example, sharpness:5 is looked up as SHARPNESS
            // and applied at level 5. addUnsafeEnchantment accepts levels and items outside the
            // usual limits. An entry without a colon or with a non-numeric level throws, which is
            // not caught in this method, so the menu does not open.
            if(Main.getGui().contains(k + ".shop-items." + s + ".enchants")) {
                if(Main.data.getStringList("realized." + p.getName()).contains(Main.getMessageGui(k + ".shop-items." + s + ".quest"))) {
                    List<String> ench = Main.getGui().getStringList(k + ".shop-items." + s + ".enchants");
                    for(String e : ench) {
                        String[] e2 = e.split(":");
                        stack.addUnsafeEnchantment(Enchantment.getByName(e2[0].toUpperCase()), Integer.parseInt(e2[1]));
                    }
                } else {
                    List<String> ench = Main.getGui().getStringList(k + ".shop-items." + s + ".enchants");
                    for(String e : ench) {
                        String[] e2 = e.split(":");
                        stack.addUnsafeEnchantment(Enchantment.getByName(e2[0].toUpperCase()), Integer.parseInt(e2[1]));
                    }
                }
            }
            // Flag names are upper-cased and resolved with ItemFlag.valueOf, so hide_enchants
            // becomes HIDE_ENCHANTS, and an unknown name throws IllegalArgumentException. The list
            // comes from hide-flags or hide-flags-hide by variant, but is read only when
            // hide-flags is present.
            if(Main.getGui().contains(k + ".shop-items." + s + ".hide-flags")) {
                if(Main.data.getStringList("realized." + p.getName()).contains(Main.getMessageGui(k + ".shop-items." + s + ".quest"))) {
                    List<String> flags = Main.getGui().getStringList(k + ".shop-items." + s + ".hide-flags");
                    for(String f : flags) {
                        stack.addItemFlags(ItemFlag.valueOf(f.toUpperCase()));
                    }
                } else {
                    List<String> flags = Main.getGui().getStringList(k + ".shop-items." + s + ".hide-flags-hide");
                    for(String f : flags) {
                        stack.addItemFlags(ItemFlag.valueOf(f.toUpperCase()));
                    }
                }
            }
            // The meta is fetched after enchantments and flags were added to the stack, so writing
            // it back with setItemMeta keeps them.
            ItemMeta meta = stack.getItemMeta();
            if(Main.data.getStringList("realized." + p.getName()).contains(Main.getMessageGui(k + ".shop-items." + s + ".quest"))) {
                meta.setDisplayName(Main.getMessageGui(k + ".shop-items." + s + ".name"));
            } else {
                meta.setDisplayName(Main.getMessageGui(k + ".shop-items." + s + ".name-hide"));
            }
            // Shop lore gets colour codes converted but no placeholders filled, and the lore-hide
            // list is read only when .lore exists.
            if(Main.getGui().contains(k + ".shop-items." + s + ".lore")) {
                if(Main.data.getStringList("realized." + p.getName()).contains(Main.getMessageGui(k + ".shop-items." + s + ".quest"))) {
                    ArrayList<String> lore = new ArrayList<String>();
                    for(String key : Main.getGui().getStringList(k + ".shop-items." + s + ".lore")) {
                        key = key.replace("&", "§");
                        lore.add(key);
                    }
                    meta.setLore(lore);
                } else {
                    ArrayList<String> lore = new ArrayList<String>();
                    for(String key : Main.getGui().getStringList(k + ".shop-items." + s + ".lore-hide")) {
                        key = key.replace("&", "§");
                        lore.add(key);
                    }
                    meta.setLore(lore);
                }
            }
            stack.setItemMeta(meta);
            // Placement follows the quest-entry order: slots list, then .slot, then the first free
            // slot. No skull is applied to shop entries.
            if(Main.getGui().contains(k + ".shop-items." + s + ".slots") && !Main.getGui().getIntegerList(k + ".shop-items." + s + ".slots").isEmpty()) {
                for(int i : Main.getGui().getIntegerList(k + ".shop-items." + s + ".slots")) {
                    inv.setItem(i, stack);
                }
            } else if(Main.getGui().contains(k + ".shop-items." + s + ".slot")) {
                if(!IntUtil.isInt(Main.getGui().getString(k + ".shop-items." + s + ".slot"))) {
                    try {
                        // A range such as "27-35" fills slots 27 through 35. A malformed value is
                        // logged and the entry is left unplaced.
                        String[] slots = Main.getGui().getString(k + ".shop-items." + s + ".slot").split("-");
                        int a = Integer.parseInt(slots[0]);
                        int b = Integer.parseInt(slots[1]);
                        int[] allSlots = new int[]{
                            0, 1, 2, 3, 4, 
                            5, 6, 7, 8, 9, 
                            10, 11, 12, 13, 
                            14, 15, 16, 17, 
                            18, 19, 20, 21, 
                            22, 23, 24, 25, 
                            26, 27, 28, 29, 
                            30, 31, 32, 33, 
                            34, 35, 36, 37, 
                            38, 39, 40, 41, 
                            42, 43, 44, 45, 
                            46, 47, 48, 49, 
                            50, 51, 52, 53, 
                            54, 55};
                        for(int i : allSlots) {
                            if((a <= i)&(i <= b)) {
                                inv.setItem(i, stack);
                            }
                        }
                    } catch(Exception ex) {
                        Bukkit.getLogger().severe("Slot of item " + s + " is not valid.");
                        ex.printStackTrace();
                    }
                } else {
                    inv.setItem(Main.getGui().getInt(k + ".shop-items." + s + ".slot"), stack);
                }
            } else {
                inv.addItem(stack);
            }
        }
        // The menu opens only if every shop entry was built without an uncaught exception.
        p.openInventory(inv);
    }
}
