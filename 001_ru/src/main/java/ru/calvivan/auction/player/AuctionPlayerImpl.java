/*
 * Holds one player's auction menu state in mutable fields, tied to the player only by name rather
 * than by a live Player object. The opened page starts at 1, while the opened auction and the
 * confirmation item stay null until a menu sets them.
 */
package ru.calvivan.auction.player;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.calvivan.auction.SortingType;
import ru.calvivan.auction.category.AuctionCategory;
import ru.calvivan.auction.item.AuctionItem;

public class AuctionPlayerImpl implements AuctionPlayer {
    /**
     * The name is the only link to the game player, and getPlayer resolves it again on every call.
     */
    private String name;
    private SortingType sortingType;
    private AuctionCategory category;
    private String openedAuction;
    private int openedPage = 1;
    private AuctionItem itemForConfirm = null;

    public AuctionPlayerImpl(String name, SortingType sortingType, AuctionCategory defaultCategory) {
        this.name = name;
        this.sortingType = sortingType;
        this.category = defaultCategory;
    }


    @Override
    public SortingType getSortingType() {
        return sortingType;
    }

    @Override
    public void setSortingType(SortingType sortingType) {
        this.sortingType = sortingType;
    }

    @Override
    public AuctionCategory getCategory() {
        return category;
    }

    @Override
    public void setCategory(AuctionCategory category) {
        this.category = category;
    }

    @Override
    public String getOpenedAuction() {
        return openedAuction;
    }

    @Override
    public void setOpenedAuction(String auctionOwner) {
        openedAuction = auctionOwner;
    }

    @Override
    public void setItemForConfirm(AuctionItem item) {
        itemForConfirm = item;
    }

    @Override
    public AuctionItem getItemForConfirm() {
        return itemForConfirm;
    }

    @Override
    public int getOpenedPage() {
        return openedPage;
    }

    @Override
    public void setOpenedPage(int page) {
        openedPage = page;
    }

    /**
     * Looks the player up by name each time, so the result is null while no matching player is
     * online, and the stored menu state outlives a logout.
     */
    @Override
    public Player getPlayer() {
        return Bukkit.getPlayer(name);
    }
}
