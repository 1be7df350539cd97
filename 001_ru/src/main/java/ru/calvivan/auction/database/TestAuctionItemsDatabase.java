/*
 * Keeps auction items in an in-memory list and answers the AuctionItemsDatabase queries with
 * streams over it. addItem assigns ids and random add times, getItems filters by owner and
 * material and sorts with a comparator chosen from the sorting type, and removal and lookup match
 * by id. Nothing is kept beyond the lifetime of the object.
 */
package ru.calvivan.auction.database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import ru.calvivan.auction.SortingType;
import ru.calvivan.auction.item.AuctionItem;

/**
 * Implementation of {@link AuctionItemsDatabase} based on arraylist.
 * Can be used only in tests.
 */
public class TestAuctionItemsDatabase implements AuctionItemsDatabase {
    /**
     * Insertion-ordered store; every method reads or changes this one list.
     */
    private final List<AuctionItem> items = new ArrayList<>();

    @Inject
    TestAuctionItemsDatabase() {
    }

    private static final Comparator<AuctionItem> ASCENDING_DATE = Comparator.comparingLong(AuctionItem::getAddedTime);
    private static final Comparator<AuctionItem> DESCENDING_DATE = Collections.reverseOrder(ASCENDING_DATE);
    private static final Comparator<AuctionItem> ASCENDING_PRICE = Comparator.comparingInt(AuctionItem::getCost);
    private static final Comparator<AuctionItem> DESCENDING_PRICE = Collections.reverseOrder(ASCENDING_PRICE);

    @Override
    public List<AuctionItem> getItems(SortingType sortingType, String player, Collection<Material> materials, boolean withExpired) {
        // The owner match ignores case, and a null owner or a null or empty material collection
        // leaves that filter open. Stream sorting is stable here, so the zero comparator keeps
        // list order.
        return items.stream()
                .filter(player == null ? i -> true : i -> i.getOwner().equalsIgnoreCase(player))
                .filter(materials == null || materials.isEmpty() ? i -> true : i -> materials.contains(i.getItemStack().getType()))
                .sorted(getComparator(sortingType))
                .collect(Collectors.toList());
    }

    @Override
    public int getExpiredItemsCount(String owner) {
        return 0;
    }

    private Comparator<AuctionItem> getComparator(SortingType sortingType) {
        // A null sortingType keeps insertion order, like the SQL version which skips sorting.
        if (sortingType == null) return (a, b) -> 0;
        switch (sortingType) {
            case ASCENDING_DATE: return ASCENDING_DATE;
            case DESCENDING_DATE: return DESCENDING_DATE;
            case ASCENDING_PRICE: return ASCENDING_PRICE;
            case DESCENDING_PRICE: return DESCENDING_PRICE;
            default: return (a, b) -> 0;
        }
    }

    @Override
    public void removeItem(long id) {
        items.removeIf(item -> item.getId() == id);
    }

    @Override
    public void addItem(String user, ItemStack itemStack, String itemDisplayName, int cost) {
        // The next id is the largest current id plus one, starting at 0 for an empty list: ids 0,
        // 1 and 4 give 5. Removing an id below the largest leaves a gap that later adds never
        // refill.
        long id = items.stream().map(AuctionItem::getId).max(Comparator.comparingLong(o -> o)).orElse(-1L) + 1;
        // The add time is now minus a random whole number of seconds from 0 to 43199, which places
        // it within the last 12 hours.
        items.add(new AuctionItem(id, System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(ThreadLocalRandom.current().nextInt(0, (int) TimeUnit.HOURS.toSeconds(12))), itemStack, user, itemDisplayName, cost));
    }

    @Override
    public int getItemsCount(String user) {
        return (int) items.stream()
                .filter(item -> item.getOwner().equalsIgnoreCase(user))
                .count();
    }

    @Override
    public void prepare() {

    }

    @Override
    public boolean hasItem(long id) {
        return items.stream().anyMatch((item) -> item.getId() == id);
    }
}
