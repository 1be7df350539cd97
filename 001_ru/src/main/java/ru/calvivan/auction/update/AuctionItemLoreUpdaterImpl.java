/*
 * Once a second, walks the open sessions of both the general and the personal auction menus. Each
 * non-null stack in a session's inventory goes to the lore update service along with the session's
 * owner. The owner's inventory is then resent to the client. The same consumer handles sessions of
 * both menu kinds.
 */
package ru.calvivan.auction.update;

import java.util.function.Consumer;

import javax.inject.Inject;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

import ru.abstractcoder.benioapi.gui.template.MenuApi;
import ru.abstractcoder.benioapi.gui.template.session.MenuSession;
import ru.calvivan.auction.menu.AuctionMenuContainer;
import ru.calvivan.auction.player.AuctionPlayer;

public class AuctionItemLoreUpdaterImpl implements AuctionItemLoreUpdater {

    private final Plugin plugin;
    private final MenuApi menuApi;
    private final UpdateAuctionItemLoreService updateAuctionItemLoreService;
    private final AuctionMenuContainer auctionMenuContainer;

    /**
     * Built once in the constructor and shared by both menu lookups, so the two menus are handled
     * by identical steps.
     */
    private final Consumer<MenuSession<AuctionPlayer>> forEachConsumer;

    @Inject
    AuctionItemLoreUpdaterImpl(Plugin plugin, MenuApi menuApi, UpdateAuctionItemLoreService  updateAuctionItemLoreService,
                               AuctionMenuContainer auctionMenuContainer) {
        this.plugin = plugin;
        this.menuApi = menuApi;
        this.updateAuctionItemLoreService = updateAuctionItemLoreService;
        this.auctionMenuContainer = auctionMenuContainer;

        this.forEachConsumer = s -> {
            System.out.println("asdqw");
            Inventory inventory = s.getInventory();

            ItemStack[] items = inventory.getContents();
            for (ItemStack itemStack : items) {
                // getContents holds null for empty slots, and skipping them means the service
                // never receives null.
                if (itemStack == null) continue;

                updateAuctionItemLoreService.update(itemStack, s.getOwner());
            }

            // Resends the inventory so the client shows the changed lore. This happens once per
            // session, after all its slots are done.
            s.getOwner().getPlayer().updateInventory();
        };
    }

    @Override
    public void start() {
        // The task runs on the main server thread after 20 ticks and then every 20 ticks, about a
        // second at 20 ticks per second. The open sessions are fetched on each run, so menus
        // opened later are included. Calling start again adds a second timer.
        Bukkit.getScheduler().runTaskTimer(plugin, () -> {
            menuApi.getSessionResolver().getAllOpenedSessions(auctionMenuContainer.getGeneral())
                    .forEach(forEachConsumer);

            menuApi.getSessionResolver().getAllOpenedSessions(auctionMenuContainer.getPersonal())
                    .forEach(forEachConsumer);
        }, 20L, 20L);
    }
}
