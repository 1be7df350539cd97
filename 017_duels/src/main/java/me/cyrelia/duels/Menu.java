/*
 * Builds and handles a menu where a player sees pending invites as player heads and answers them.
 * openMenu fills a fresh inventory from the config, with panes in the configured slots and one
 * head per entry in Main.invites for that player. onClick maps a clicked head back to its invite
 * by counting heads in earlier slots, then starts a fight on left click or removes the invite on
 * right click. onClose empties the menu, and each handler recognises the menu only by its
 * configured title.
 */
package me.cyrelia.duels;

import java.util.ConcurrentModificationException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Menu implements Listener {

    /**
     * One inventory is created when the class loads and its title identifies the menu; each
     * opened menu gets its own inventory of 9 slots per configured row.
     */
    private static Main plugin = Main.getInstance();
    private static Inventory inventory = Bukkit.createInventory(null, 9 * plugin.cfg.getInt("Gui.rows"), text(plugin.cfg.getString("Gui.title")));

    /**
     * Fills a new inventory for this player with filler panes and one head per pending invite
     * for this player, then opens it.
     */
    public static void openMenu(Player p) {
        // A player whose name is a key of Main.current gets no menu at all.
        if (Main.current.containsKey(p.getName())) return;
        Inventory inventory = Bukkit.createInventory(null, 9 * plugin.cfg.getInt("Gui.rows"), text(plugin.cfg.getString("Gui.title")));
        for (int i : plugin.cfg.getIntegerList("Gui.glasses.slots")) {
            // For this legacy material, the short damage value from Gui.glasses.data selects the
            // pane's colour.
            inventory.setItem(i, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) plugin.cfg.getInt("Gui.glasses.data")));
        }
        if (Main.invites.containsKey(p.getName())) {
            for (Invite inv : Main.invites.get(p.getName())) {
                List<String> lore = plugin.cfg.getStringList("Gui.item.lore");
                for (String lores : lore) {
                    String l = lores;
                    // The placeholders in each configured lore line are filled from the invite,
                    // and the result is written back into the same list at the index of the
                    // original line.
                    l = l.replace("#player#", inv.getOtkogo());
                    l = l.replace("#kit#", inv.getKit());
                    l = l.replace("#amount#", String.valueOf(inv.getAmount()));
                    lore.set(lore.indexOf(lores), text(l));
                }
                ItemStack stack = Items.namedItemAndloredHead(inv.getOtkogo(), plugin.cfg.getString("Gui.item.name"), lore);
                // A stack size of 1 stops addItem from merging heads, so each head takes the next
                // empty slot in invite order, and onClick depends on that order.
                inventory.setMaxStackSize(1);
                inventory.addItem(stack);
            }
        }
        p.openInventory(inventory);
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Inventory i = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        try {
            // Any inventory whose title matches the configured one is treated as this menu.
            if (i == null || !i.getTitle().equals(inventory.getTitle())) return;
            Player p = (Player) e.getWhoClicked();
            // Cancelling stops the player from taking items out or putting items into the menu.
            e.setCancelled(true);
            if (!Main.invites.containsKey(p.getName()) || Main.invites.get(p.getName()).isEmpty()) return;
            // Counting heads in the slots before the clicked one gives the invite's position. For
            // example, with heads in slots 3 and 5, a click on slot 5 gives 1, so the first invite
            // is skipped.
            int headIndex = 0;
            for (int s = 0; s < e.getSlot(); s++) {
                ItemStack before = i.getItem(s);
                if (before != null && before.getType() == Material.SKULL_ITEM) headIndex++;
            }
            for (Invite inv : Main.invites.get(p.getName())) {
                // Post-decrement skips exactly headIndex invites before the loop reaches the one
                // that matches.
                if (headIndex-- > 0) continue;
                if (item != null && item.getType() == Material.SKULL_ITEM) {
                    if (item.hasItemMeta() && item.getItemMeta().getDisplayName() != null) {
                        if (e.getClick() == ClickType.LEFT) {
                            // The player's balance must cover the invite amount before Fight.start
                            // is called.
                            if (Main.economy.getBalance(p) < inv.getAmount()) {
                                p.sendMessage(text(plugin.cfg.getString("Messages.invite.no_money")));
                                return;
                            }
                            Fight.start(inv);
                            Main.invites.get(p.getName()).remove(inv);
                            p.closeInventory();
                        }
                        if (e.getClick() == ClickType.RIGHT) {
                            Main.invites.get(p.getName()).remove(inv);
                            p.sendMessage(text(plugin.cfg.getString("Messages.otkl")));
                            p.closeInventory();
                        }
                    }
                }
            }
        } catch (ConcurrentModificationException ex) {
            return;
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        Inventory i = e.getInventory();
        if (i == null || !i.getTitle().equals(inventory.getTitle())) return;
        // The menu inventory is emptied on close so it does not keep stale heads.
        e.getInventory().clear();
    }

    /**
     * Turns '&' colour codes into Minecraft formatting, so "&aHi" becomes a green "Hi".
     */
    private static String text(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);
    }
}
