/*
 * Keeps one AuctionPlayer per name in a HashMap. Each entry is created on first lookup with
 * descending-date sorting and the category whose id is 0, and the same object is returned
 * afterwards.
 */
package ru.calvivan.auction.player;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.bukkit.entity.Player;

import ru.calvivan.auction.SortingType;
import ru.calvivan.auction.category.AuctionCategoryRegistry;

public class AuctionPlayerRegistryImpl implements AuctionPlayerRegistry {

    private final AuctionCategoryRegistry auctionCategoryRegistry;
    private final Map<String, AuctionPlayer> cache = new HashMap<>();

    @Inject
    AuctionPlayerRegistryImpl(
            AuctionCategoryRegistry auctionCategoryRegistry
    ) {
        this.auctionCategoryRegistry = auctionCategoryRegistry;
    }

    @Override
    public AuctionPlayer get(String name) {
        // Keys are exact names, so names that differ only by case get separate state; nothing in
        // this class removes entries.
        return cache.computeIfAbsent(name, it -> new AuctionPlayerImpl(name, SortingType.DESCENDING_DATE, auctionCategoryRegistry.getById(0)));
    }

    @Override
    public AuctionPlayer get(Player player) {
        return get(player.getName());
    }

}
