/*
 * Routes clicks in the report menus. When the player has an entry in menusActions, a click acts on
 * the report for that stored name: the red bed reopens the report list, white wool sends the
 * viewer to the reported player's server, and red wool deletes the report and reopens the list.
 * Otherwise the click goes to the player's PageInventory, if one is registered. Closing any
 * inventory drops both of the player's entries.
 */
package ru.ZalneZa.DarthReports.listeners;

import java.util.HashMap;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

import ru.ZalneZa.DarthAPI.inventory.InventoryModule;
import ru.ZalneZa.DarthAPI.inventory.event.InventoryClickEvent;
import ru.ZalneZa.DarthAPI.inventory.event.InventoryCloseEvent;
import ru.ZalneZa.DarthAPI.items.ItemStack;
import ru.ZalneZa.DarthAPI.items.ItemType;
import ru.ZalneZa.DarthReports.commands.ReportsCommand;
import ru.ZalneZa.DarthReports.config.Messages;
import ru.ZalneZa.DarthReports.inventory.PageInventory;
import ru.ZalneZa.DarthReports.reports.ReportManager;

public class InventoryListener implements Listener {

    /**
     * Maps each viewer to their open paged menu; it only receives clicks while the player has no
     * menusActions entry.
     */
    public static HashMap<ProxiedPlayer, PageInventory> menus = new HashMap<>();
    /**
     * Maps each viewer to the reported name whose action menu is open; having an entry switches
     * clicks into action mode.
     */
    public static HashMap<ProxiedPlayer, String> menusActions = new HashMap<>();

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {

        ItemStack clicked = e.getClickedItem();
        BaseComponent[] baseComponents = e.getInventory().getTitle();
        ProxiedPlayer p = e.getPlayer();

        // Clicks on empty slots and untitled inventories are ignored.
        if(clicked == null) return;
        if(baseComponents.length == 0) return;

        if(menusActions.containsKey(p)) {

            if(clicked.getType() == ItemType.RED_BED) {

                InventoryModule.closeAllInventories(p);
                ReportsCommand.openReports(p);

            } else if(clicked.getType() == ItemType.WHITE_WOOL) {

                ProxiedPlayer cheater = ProxyServer.getInstance().getPlayer(menusActions.get(p));

                // A target that is offline or on no backend server cannot be followed, so the
                // viewer gets a message and the click is cancelled.
                if(cheater == null || cheater.getServer() == null) {
                    p.sendMessage(Messages.MESSAGES_REPORT_ONLINE.getMessage());
                    e.setCancelled(true);
                    return;
                }

                p.sendMessage(Messages.MESSAGES_TELEPORTED.getMessage());

                // Moves the viewer to the same server the target is on.
                p.connect(cheater.getServer().getInfo());

            } else if(clicked.getType() == ItemType.RED_WOOL) {

                String cheater = menusActions.get(p);

                // False means no report exists for that name anymore, for example if it was
                // removed after the menu opened.
                if(ReportManager.removeReport(cheater)) {
                    p.sendMessage(Messages.MESSAGES_REMOVEREPORT.getMessage());
                } else p.sendMessage(Messages.MESSAGES_ALREADYREMOVE.getMessage());

                InventoryModule.closeAllInventories(p);
                ReportsCommand.openReports(p);

            }

            // Every click in the action menu is cancelled, including clicks on items of other
            // types.
            e.setCancelled(true);
        } else {

            PageInventory mn = menus.get(p);
            if(mn != null) mn.onClick(e);
        }

    }

    @EventHandler
    public void onCloseInv(InventoryCloseEvent e) {

        // Both maps are cleared on any close, so stale entries cannot route later clicks.
        if(menus.containsKey(e.getPlayer())) {
            menus.remove(e.getPlayer());
        }

        if(menusActions.containsKey(e.getPlayer())) {
            menusActions.remove(e.getPlayer());
        }

    }

}
