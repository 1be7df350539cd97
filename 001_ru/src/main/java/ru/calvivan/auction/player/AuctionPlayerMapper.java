/*
 * Adapts Bukkit players to AuctionPlayer for the menu library's UserMapper by delegating the
 * lookup to the player registry.
 */
package ru.calvivan.auction.player;

import javax.inject.Inject;

import org.bukkit.entity.Player;

import ru.abstractcoder.benioapi.gui.template.issuer.UserMapper;

public class AuctionPlayerMapper implements UserMapper<AuctionPlayer> {

    private final AuctionPlayerRegistry auctionPlayerRegistry;

    @Inject
    AuctionPlayerMapper(
            AuctionPlayerRegistry auctionPlayerRegistry
    ) {
        this.auctionPlayerRegistry = auctionPlayerRegistry;
    }

    /**
     * Returns true for every player, so transform is attempted for all of them.
     */
    public boolean canTransorm(Player player) {
        return true;
    }

    @Override
    public AuctionPlayer transform(Player player) {
        return auctionPlayerRegistry.get(player);
    }

}
