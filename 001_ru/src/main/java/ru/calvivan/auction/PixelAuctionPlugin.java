/*
 * Enables the auction plugin in a set order. It picks an economy backend, then builds the
 * dependency component around that backend and the inherited BenioApi instance. It then fills the
 * injected fields, prepares the item database and binds the ah command. The last three steps must
 * follow inject, because the fields stay null until it returns.
 */
package ru.calvivan.auction;

import javax.inject.Inject;

import org.bukkit.Bukkit;

import ru.abstractcoder.benioapi.BenioPlugin;
import ru.calvivan.auction.command.AuctionCommand;
import ru.calvivan.auction.database.AuctionItemsDatabase;
import ru.calvivan.auction.economy.DisablingEconomyService;
import ru.calvivan.auction.economy.EconomyService;
import ru.calvivan.auction.economy.TestEconomyService;
import ru.calvivan.auction.economy.VaultEconomyService;
import ru.calvivan.auction.update.AuctionItemLoreUpdater;

public class PixelAuctionPlugin extends BenioPlugin {

    @Inject
    AuctionCommand auctionCommand;
    @Inject
    AuctionItemsDatabase itemsDatabase;
    @Inject
    AuctionItemLoreUpdater auctionItemLoreUpdater;

    @Override
    protected void onPluginEnable() {
        EconomyService economyService = null;
        // Candidates are tried in array order, Vault first and then the test service. The first
        // whose setup returns true is used and the loop stops, so later candidates are never set
        // up.
        for (EconomyService es : new EconomyService[]{new VaultEconomyService(), new TestEconomyService()}) {
            if (es.setup()) {
                economyService = es;
                break;
            }
        }
        // When no setup succeeds, DisablingEconomyService is used, so economyService is non-null
        // from here on.
        if (economyService == null) economyService = new DisablingEconomyService();
        Bukkit.getLogger().info("Using a economy service: " + economyService.getName());
        PixelAuctionComponent component = DaggerPixelAuctionComponent.builder()
                .economyModule(new EconomyModule(economyService))
                .benioApiModule(new BenioApiModule(benioApiInstance))
                .build();
        component.inject(this);
        itemsDatabase.prepare();
        // Bukkit's getCommand returns null when ah is not declared in the plugin descriptor, so
        // the command must be listed there for this call to succeed.
        getCommand("ah").setExecutor(auctionCommand);
    }
}
