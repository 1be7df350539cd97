/*
 * Declares the auction-house contract: listing, buying, removing and returning items kept in three
 * lists (items on sale, bought items and expired items) that the set and get methods replace and
 * read. It also covers price text and tax, per-player sort choices, seller limits, blacklists and
 * lookups by id. Callers work only through these signatures, so every rule about how the lists
 * change belongs to the implementing class. The two deprecated members deal with config buttons.
 */
package fr.galdedex.zauctionhouse.auction;

import fr.galdedex.zauctionhouse.category.Category;
import fr.galdedex.zauctionhouse.zcore.utils.Message;
import fr.galdedex.zauctionhouse.zcore.utils.enums.Sorting;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.ConfigButton;
import fr.galdedex.zauctionhouse.zcore.utils.storage.ItemType;

import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface Auction {

	/**
	 * The ItemType argument picks which of the three lists the item joins; remove with an ItemType
	 * takes the same choice.
	 */
	void addItem(AuctionItem auctionItem, ItemType type);

	void remove(AuctionItem auctionItem, ItemType type);

	void removeAll(CommandSender sender, String itemType);

	void updateItems();

	void updateExpire();

	void updateBuying();

	void setItems(List<AuctionItem> items);

	void setBuyingItems(List<AuctionItem> items);

	void setExpiredItems(List<AuctionItem> items);

	/**
	 * The price is a whole number in units of the given Economy, so each sale records which
	 * currency the buyer must pay in.
	 */
	void sellItem(ItemStack itemStack, Player player, long price, Economy economy, int time);

	void buyItem(AuctionItem auctionItem, Player player);

	/**
	 * The isAdmin flag separates a removal by staff from an owner taking back their own listing.
	 */
	void remove(AuctionItem auctionItem, Player player, boolean isAdmin);

	void giveItem(AuctionItem auctionItem, Player player, ItemType itemType, boolean action);

	void sendMessage(Player player, String playerName, Message message);

	@Deprecated
	void initButtons();

	void setSort(Player player, Sorting sorting);

	String getPrice(AuctionItem auctionItem);

	String getPrice(AuctionItem auctionItem, long price);

	long getPriceWithTaxe(long price);

	int getExpire(Player player);

	int getBuying(Player player);

	int getItem(Player player);

	int getMaxSellPerPermission(Player player);

	int getMaxPage(List<AuctionItem> list);

	List<AuctionItem> getExpiredItems(Player player);

	List<AuctionItem> getBuyingItems(Player player);

	List<AuctionItem> getItems(Player player);

	List<AuctionItem> getItems(Category category);

	List<AuctionItem> getItems(Category category, Player player);

	List<AuctionItem> getItemsFromSearch(String search);

	List<AuctionItem> getItems();

	List<AuctionItem> getItems(Sorting sort);

	List<AuctionItem> getItemsSort(Player player);

	Map<String, Sorting> getSort();

	Sorting getSort(Player player);

	Sorting getSort(String parse);

	List<AuctionItem> getExpiredItems();

	List<AuctionItem> getBuyingItems();

	@Deprecated
	List<ConfigButton> getButtons();

	boolean canSell(AuctionItem auctionItem);

	boolean canSell(Player player, long price);

	boolean isBlackList(String itemType);

	boolean isBlackList(List<String> players);

	boolean canBuy(Player player, AuctionItem auctionItem);

	boolean canSellMoreItem(Player player);

	AuctionItem getByID(long id);

	AuctionItem getByUniqueID(long uniqueId);

	ItemType getType(long id);

}
