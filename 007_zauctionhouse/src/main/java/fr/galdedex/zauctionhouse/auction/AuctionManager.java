/*
 * Runs the auction house: it holds the active, expired and bought listings in memory, checks and
 * performs sales, purchases and withdrawals, and moves items between those three states. Each
 * action runs its guard checks first, notifies the registered listener adapters, optionally fires
 * a cancellable Bukkit event, and only then changes money and listings. Listings are added and
 * removed through the storage backend for their ItemType rather than edited here, except in the
 * periodic update methods, which drop due entries from the in-memory lists directly. Sorted and
 * filtered views are built as fresh lists, using a per-player sort choice that defaults to
 * ascending date.
 */
package fr.galdedex.zauctionhouse.auction;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.category.Category;
import fr.galdedex.zauctionhouse.event.events.AuctionBuyEvent;
import fr.galdedex.zauctionhouse.event.events.AuctionItemExpireEvent;
import fr.galdedex.zauctionhouse.event.events.AuctionRemoveItemEvent;
import fr.galdedex.zauctionhouse.event.events.AuctionRetrieveEvent;
import fr.galdedex.zauctionhouse.event.events.AuctionSellEvent;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.save.messages.Lang;
import fr.galdedex.zauctionhouse.storage.ClaimMoneyManager;
import fr.galdedex.zauctionhouse.zcore.ZPlugin;
import fr.galdedex.zauctionhouse.zcore.logger.LoggerManager;
import fr.galdedex.zauctionhouse.zcore.utils.ActionBar;
import fr.galdedex.zauctionhouse.zcore.utils.Message;
import fr.galdedex.zauctionhouse.zcore.utils.TextUtil;
import fr.galdedex.zauctionhouse.zcore.utils.TitleBar;
import fr.galdedex.zauctionhouse.zcore.utils.builder.CooldownBuilder;
import fr.galdedex.zauctionhouse.zcore.utils.builder.TimerBuilder;
import fr.galdedex.zauctionhouse.zcore.utils.enums.Sorting;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.ConfigButton;
import fr.galdedex.zauctionhouse.zcore.utils.inventory.InventoryName;
import fr.galdedex.zauctionhouse.zcore.utils.storage.ItemType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AuctionManager extends EconomyUtils implements Auction {

	/**
	 * Active listings that can still be bought; sale limits, searches and sorted views are
	 * computed from this list.
	 */
	public List<AuctionItem> items = new ArrayList<>();
	/**
	 * Listings that were withdrawn or ran out of time, waiting for their owner to take them back.
	 */
	public List<AuctionItem> expiredItems = new ArrayList<>();
	/**
	 * Bought items that could not be handed over at once; their player name is the buyer's, not
	 * the seller's.
	 */
	public List<AuctionItem> buyingItems = new ArrayList<>();
	private List<ConfigButton> buttons = new ArrayList<>();
	/**
	 * Sort choice per player name; players with no entry get ASCENDING_DATE from getSort(String).
	 */
	private volatile Map<String, Sorting> sortings = new HashMap<>();
	public final String USER = "%%__USER__%%";
	
	public AuctionManager(ZPlugin plugin) {
	}

	@Override
	public List<AuctionItem> getItems() {
		return this.items;
	}

	@Override
	public List<AuctionItem> getExpiredItems() {
		return this.expiredItems;
	}

	@Override
	public List<AuctionItem> getBuyingItems() {
		return this.buyingItems;
	}

	/**
	 * Items loaded into the live list start with the already-buying flag cleared, so none of them
	 * stays hidden from the sorted view in getItems(Sorting).
	 */
	@Override
	public void setItems(List<AuctionItem> items) {
		this.items = items;
		this.items.forEach(item -> item.setAlreadyBuying(false));
	}

	@Override
	public void setBuyingItems(List<AuctionItem> buyingItems) {
		this.buyingItems = buyingItems;
	}

	@Override
	public void setExpiredItems(List<AuctionItem> expiredItems) {
		this.expiredItems = expiredItems;
	}

	/**
	 * Pages hold inventorySize - 9 items. For example, with inventorySize 54 a page holds 45, so
	 * 90 items give 90/45 + 0 = 2 pages, 91 give 2 + 1 = 3, and 0 give 0 + 1 = 1.
	 */
	@Override
	public int getMaxPage(List<AuctionItem> list) {
		// An exactly filled last page needs no extra page; an empty list still has one page
		return list.size() / (Config.inventorySize - 9)
				+ (list.size() != 0 && list.size() % (Config.inventorySize - 9) == 0 ? 0 : 1);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so the player gets only one error
	 * message: creative mode, the price bounds, then a ban on the held item's type id, display
	 * name or lore.
	 */
	@Override
	public boolean canSell(Player player, long price) {
		if (player.getGameMode().equals(GameMode.CREATIVE) && !Config.creativeSell) {
			this.sendMessage(player, Lang.creativeError, Message.creativeError);
			return false;
		}

		// Both bounds are inclusive: a price equal to maxPrice or to minPrice is accepted.
		if (price > Config.maxPrice) {
			this.sendMessage(player, Lang.maxPrice.replace("%max%", String.valueOf(Config.maxPrice)), Message.maxPrice);

			return false;
		}

		if (price < Config.minPrice) {
			this.sendMessage(player, Lang.minPrice.replace("%min%", String.valueOf(Config.minPrice)), Message.minPrice);
			return false;
		}

		if (Config.bannedItems.contains(player.getInventory().getItemInHand().getType().getId())
				|| (player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName()
						&& isBlackList(player.getItemInHand().getItemMeta().getDisplayName()))
				|| (player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasLore()
						&& isBlackList(player.getItemInHand().getItemMeta().getLore()))) {

			this.sendMessage(player, Lang.blacklistItem, Message.blacklistItem);

			return false;
		}

		return true;
	}

	@Override
	public boolean isBlackList(String name) {
		return Config.bannedName.stream().filter(s -> name.contains(s)).findAny().isPresent();
	}

	@Override
	public boolean isBlackList(List<String> list) {
		return Config.bannedLore.stream().filter(s -> list.contains(s)).findAny().isPresent();
	}

	/**
	 * Takes the largest limit among the maxItems permissions the player holds. For example, with
	 * limits 3 and 10 both granted the result is 10. With none granted it is 0, so canSellMoreItem
	 * refuses every sale.
	 */
	@Override
	public int getMaxSellPerPermission(Player player) {
		int i = 0;
		for (Map.Entry<String, Integer> entry : Config.maxItems.entrySet()) {
			if (player.hasPermission(entry.getKey())) {
				i = Math.max(entry.getValue(), i);
			}
		}
		return i;
	}

	@Override
	public boolean canSellMoreItem(Player player) {
		if (this.items.stream().filter(item -> item.getPlayer().equals(player.getName()))
				.count() < this.getMaxSellPerPermission(player)) {
			return true;
		}

		return false;
	}

	@Override
	public void sellItem(ItemStack stack, Player player, long basePrice, Economy economy, int amount) {
		
		if(amount<=0) amount=1;
		stack.setAmount(amount);
		
		if (CooldownBuilder.isCooldown("sell", player)) {
			this.sendMessage(player, Lang.cooldown.replace("%time%",
					String.valueOf(
							TimerBuilder.getStringTime(CooldownBuilder.getCooldownPlayerLong("sell", player) / 1000))),
					Message.cooldown);
			return;
		}
		// The cooldown, the price and item rules, and the listing limit are each checked before
		// the listing is built, so a refused sale leaves no trace in storage.
		if (!this.canSell(player, basePrice))
			return;
		if (!this.canSellMoreItem(player)) {
			this.sendMessage(player,
					Lang.noMore.replace("%item%", String.valueOf(this.getMaxSellPerPermission(player))), Message.noMore);
			return;
		}

		// The post-increment hands out the next listing id and advances the counter right away, so
		// an id is used up even if a handler later cancels the event.
		AuctionItem item = new AuctionItem(Config.DONOTOUCHME++, stack, basePrice, player.getName(), Config.sellTime,
				economy, player.getUniqueId());
		AuctionSellEvent event = new AuctionSellEvent(item, player, basePrice);

		// Listener adapters are told about the sale before the Bukkit event is fired, and whether
		// or not it is enabled or cancelled.
		ZPlugin.z().getListenerAdapters().forEach(listener -> listener.onSell(event.getItem()));

		if (Config.enableEventSell)
			Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled())
			return;

		// Read after the event so that handlers can change the price.
		basePrice = event.getPrice();

		// The held items are taken from the player only when the event is not a forced sale and
		// still asks for removal.
		if (!event.isForceSell()) {
			if (event.isRemoveItem()) {
				this.removeItemInItem(player, amount);
			}
		}

		if (Config.sellAnnonce) {
			String broadcast = Lang.sellAnnonce.replace("%currency%", economy.toCurrency())
					.replace("%price%", String.valueOf(basePrice)).replace("%player%", player.getName())
					.replace("%item%", "x" + stack.getAmount() + " " + getItemName(stack));

			// A message that starts with the %noprefix% marker is broadcast with the marker
			// removed and no plugin prefix; any other message gets the prefix and a space in
			// front.
			Bukkit.broadcastMessage(
					broadcast.startsWith("%noprefix%") ? broadcast.replace("%noprefix%", "") : Lang.prefix + " " + broadcast);
		}

		this.addItem(item, ItemType.STORAGE);

		this.sendMessage(player, Lang.addItem.replace("%item%", "x" + stack.getAmount() + " " + getItemName(stack)),
				Message.addItem);
		LoggerManager.log(
				player.getName() + " added x" + stack.getAmount() + " " + getItemName(stack) + " in auction for " + basePrice);

		// The cooldown starts only after a completed sale, so refused or cancelled attempts do not
		// block the player.
		if (Config.useCooldown) {
			CooldownBuilder.addCooldown("sell", player, Config.cooldownCommandSell);
		}
	}

	@Override
	public void buyItem(AuctionItem item, Player player) {
		// Only the buyer's balance is checked here; the checks stop at the first failure, so
		// nothing else happens when the player cannot pay.
		if (!this.canBuy(player, item))
			return;

		// AuctionBuy Event
		AuctionBuyEvent event = new AuctionBuyEvent(item, player, item.getPrice());

		ZPlugin.z().getListenerAdapters().forEach(listener -> listener.onRemove(event.getItem()));

		if (Config.enableEventBuy)
			Bukkit.getPluginManager().callEvent(event);

		if (event.isCancelled())
			return;

		// The event price only changes what the two messages show; the money moved below uses the
		// listing's own price.
		long price = event.getPrice();

		// A forced purchase moves no money. Otherwise the buyer pays and the seller is either
		// credited through ClaimMoneyManager, to collect later, or paid directly.
		if (!event.isForced()) {
			this.withdrawMoney(item.getEconomy(), player, item.getPrice());

			if (Config.claimMoney) {
				ClaimMoneyManager.i.addMoney(item.getPlayer(), item.getPrice(), item.getEconomy());
			} else {
				this.depositMoney(item.getEconomy(), item.getAsPlayer(), item.getPrice());
			}
		}

		this.sendMessage(player,
				Lang.itemPurchased.replace("%item%",
						"x" + item.getItemStack().getAmount() + " " + getItemName(item.getItemStack()))
						.replace("%price%", getPrice(item, price)).replace("%player%", item.getPlayer()),
				Message.itemPurchased);

		// The seller is looked up by name and gets a notice only if that name resolves to an
		// online player.
		if (Bukkit.getPlayer(item.getPlayer()) != null) {
			this.sendMessage(Bukkit.getPlayer(item.getPlayer()),
					Lang.buyerPurchased.replace("%item%",
							"x" + item.getItemStack().getAmount() + " " + getItemName(item.getItemStack()))
							.replace("%price%", getPrice(item, price)).replace("%player%", player.getName()),
					Message.buyerPurchased);
		}

		this.remove(item, ItemType.STORAGE);

		if (Config.openInventoryAfterPurchase) {
			ZAuctionHouse.i.getInventoryManager().createInventory(InventoryName.DEFAULT.getId(), player, 1);
		} else
			player.closeInventory();

		// The listing leaves storage before being handed over or reused, and is marked as no
		// longer buyable.
		item.setCanBuy(false);

		// If the buyer's inventory has room the item is given at once and the method returns here.
		// Otherwise the same object becomes a bought entry owned by the buyer, with a fresh expire
		// time.
		if (Config.giveItemWhenItIsBought && !hasInventoryFull(player)) {
			this.give(player, item.getItemStack());
			return;
		} else {
			item.setTime(Config.expireTime);
			item.setPlayer(player.getName());
			this.addItem(item, ItemType.BUY);
		}

		LoggerManager.log(player.getName() + " buy x" + item.getItemStack().getAmount() + " " + getItemName(item.getItemStack())
				+ " to " + item.getPlayer() + " for " + item.getPrice() + item.getEconomy().toCurrency());
	}

	@Override
	public String getPrice(AuctionItem item) {
		return getPrice(item, item.getPrice());
	}

	/**
	 * Shows the price minus the tax share. For example, price 1000 with a tax rate of 5 gives 1000
	 * - 50 = 950 followed by the currency.
	 */
	@Override
	public String getPrice(AuctionItem item, long price) {
		return String.valueOf(String.valueOf(price - getPriceWithTaxe(price))) + item.getEconomy().toCurrency();
	}

	/**
	 * Withdraws an active listing into the expired list for its owner; admin only changes the log
	 * line. The entry is added to EXPIRE before it is removed from STORAGE.
	 */
	@Override
	public void remove(AuctionItem item, Player player, boolean admin) {

		// Retrieve event
		AuctionRetrieveEvent event = new AuctionRetrieveEvent(item, player, admin);

		ZPlugin.z().getListenerAdapters().forEach(listener -> listener.onRemove(event.getItem()));

		if (Config.enableEventRetrieve)
			Bukkit.getPluginManager().callEvent(event);

		if (event.isCancelled())
			return;

		this.sendMessage(player,
				Lang.removeItem.replace("%item%", "x" + item.getItemStack().getAmount() + " " + getItemName(item.getItemStack()))
						.replace("%price%", getPrice(item)).replace("%player%", player.getName()),
				Message.removeItem);
		item.setCanBuy(false);
		item.setTime(Config.expireTime);
		this.addItem(item, ItemType.EXPIRE);
		this.remove(item, ItemType.STORAGE);

		if (Config.openInventoryAfterRemove) {
			ZAuctionHouse.i.getInventoryManager().createInventory(InventoryName.DEFAULT.getId(), player, 1);
		} else
			player.closeInventory();

		if (admin) {
			LoggerManager.log(TextUtil.m("%s (an admin) remove x%s %s of %s (seller) form auction", player.getName(),
					item.getItemStack().getAmount(), getItemName(item.getItemStack()), item.getPlayer()));
		} else {
			LoggerManager.log(TextUtil.m("%s remove x%s %s form auction", player.getName(), item.getItemStack().getAmount(),
					getItemName(item.getItemStack())));
		}
	}

	/**
	 * Hands a stored item of the given type to the player. The event fires before the inventory
	 * check, so handlers are notified even when a full inventory then stops the transfer and the
	 * item stays where it was.
	 */
	@Override
	public void giveItem(AuctionItem item, Player player, ItemType type, boolean updateInventory) {

		// AuctionRemove event
		AuctionRemoveItemEvent event = new AuctionRemoveItemEvent(item, player);

		ZPlugin.z().getListenerAdapters().forEach(listener -> listener.onRemove(event.getItem()));

		if (Config.enableEventRetrieve)
			Bukkit.getPluginManager().callEvent(event);

		if (event.isCancelled())
			return;

		if (hasInventoryFull(player)) {
			this.sendMessage(player, Lang.inventoryFull, Message.inventoryFull);
			return;
		}

		item.setCanBuy(false);
		this.give(player, item.getItemStack());
		this.remove(item, type);

		if (updateInventory)
			ZAuctionHouse.i.getInventoryManager().update(player);

		LoggerManager.log(TextUtil.m("%s remove x%s %s form " + type.name(), player.getName(),
				item.getItemStack().getAmount(), getItemName(item.getItemStack())));
	}

	/**
	 * Returns the tax amount itself, not the net price: price * rate / 100, with integer division
	 * rounding down. For example, 99 at 5 percent gives 495 / 100 = 4.
	 */
	@Override
	public long getPriceWithTaxe(long price) {
		return price * Config.taxe / 100;
	}

	/**
	 * Same percentage formula as getPriceWithTaxe, using the taxePlayerPoint rate instead.
	 */
	public long getPriceWithTaxePP(long price) {
		return price * Config.taxePlayerPoint / 100;
	}

	@Override
	public boolean canBuy(Player player, AuctionItem item) {
		if (this.hasMoney(item.getEconomy(), player, item.getPrice()))
			return true;

		this.sendMessage(player, Lang.noMoney, Message.noMoney);
		return false;
	}

	/**
	 * Both methods delegate to the current storage backend with the target ItemType, which chooses
	 * the active, expired or bought list.
	 */
	@Override
	public void addItem(AuctionItem item, ItemType type) {
		ZAuctionHouse.i.getStorageManager().getStorage().addItem(ZAuctionHouse.i, item, type);
	}

	@Override
	public void remove(AuctionItem item, ItemType type) {
		ZAuctionHouse.i.getStorageManager().getStorage().removeItem(ZAuctionHouse.i, item, type);
	}

	@Override
	public int getExpire(Player player) {
		return (int) this.expiredItems.stream().filter(item -> item.match(player)).count();
	}

	@Override
	public int getBuying(Player player) {
		return (int) this.buyingItems.stream().filter(item -> item.match(player)).count();
	}

	@Override
	public int getItem(Player player) {
		return (int) this.items.stream().filter(item -> item.match(player)).count();
	}

	@Override
	public List<AuctionItem> getExpiredItems(Player player) {
		return this.expiredItems.stream().filter(item -> item.match(player)).collect(Collectors.toList());
	}

	@Override
	public List<AuctionItem> getBuyingItems(Player player) {
		return this.buyingItems.stream().filter(item -> item.match(player)).collect(Collectors.toList());
	}

	@Override
	public List<AuctionItem> getItems(Player player) {
		return this.items.stream().filter(item -> item.match(player)).collect(Collectors.toList());
	}

	@Override
	public List<AuctionItem> getItems(Category category) {
		return this.items.stream().filter(item -> item.match(category)).collect(Collectors.toList());
	}

	/**
	 * True once the current time in milliseconds reaches the item's time, so that value is read as
	 * an absolute deadline. The three update methods use it for every list.
	 */
	@Override
	public boolean canSell(AuctionItem item) {

		if (System.currentTimeMillis() >= item.getTime())
			return true;

		return false;
	}

	/**
	 * Every due active listing is moved straight out of the live list through the iterator, which
	 * avoids a concurrent modification error, then gets an expire time, notifies the adapters and
	 * is stored as EXPIRE. The expire event always fires, with no player.
	 */
	@Override
	public void updateItems() {

		Iterator<AuctionItem> iterator = this.items.iterator();

		while (iterator.hasNext()) {

			AuctionItem item = iterator.next();
			if (canSell(item)) {

				iterator.remove();
				item.setTime(Config.expireTime);
				ZPlugin.z().getListenerAdapters().forEach(listener -> listener.onRemove(item));
				this.addItem(item, ItemType.EXPIRE);

				AuctionItemExpireEvent event = new AuctionItemExpireEvent(item, null, ItemType.STORAGE);
				ZPlugin.z().getServer().getPluginManager().callEvent(event);
			}
		}
	}

	/**
	 * Due expired entries are only dropped from the in-memory list and reported by an event of
	 * type EXPIRE; no storage call is made here.
	 */
	@Override
	public void updateExpire() {

		Iterator<AuctionItem> iterator = this.expiredItems.iterator();

		while (iterator.hasNext()) {

			AuctionItem item = iterator.next();
			if (canSell(item)) {

				iterator.remove();

				AuctionItemExpireEvent event = new AuctionItemExpireEvent(item, null, ItemType.EXPIRE);
				Bukkit.getPluginManager().callEvent(event);
			}
		}
	}

	/**
	 * Bought entries past their deadline are dropped from the in-memory list and reported by an
	 * event of type BUY, in the same way as updateExpire.
	 */
	@Override
	public void updateBuying() {

		Iterator<AuctionItem> iterator = this.buyingItems.iterator();
		while (iterator.hasNext()) {

			AuctionItem item = iterator.next();
			if (canSell(item)) {
				iterator.remove();
				AuctionItemExpireEvent event = new AuctionItemExpireEvent(item, null, ItemType.BUY);
				Bukkit.getPluginManager().callEvent(event);
			}
		}
	}

	/**
	 * Searches active listings only; returns null when no id matches.
	 */
	@Override
	public AuctionItem getByID(long id) {
		return this.items.stream().filter(item -> item.getId() == id).findAny().orElse(null);
	}

	/**
	 * Looks in active, then expired, then bought items and returns the first match, or null when
	 * the id is in none of them.
	 */
	@Override
	public AuctionItem getByUniqueID(long id) {

		AuctionItem item = this.items.stream().filter(i -> i.getId() == id).findAny().orElse(null);
		if (item == null)
			item = this.expiredItems.stream().filter(i -> i.getId() == id).findAny().orElse(null);
		if (item == null)
			item = this.buyingItems.stream().filter(i -> i.getId() == id).findAny().orElse(null);

		return item;
	}

	/**
	 * The type is moved on before each later search, so an id found in none of the lists is
	 * reported as BUY, not as missing.
	 */
	@Override
	public ItemType getType(long id) {

		ItemType type = ItemType.STORAGE;

		AuctionItem item = this.items.stream().filter(i -> i.getId() == id).findAny().orElse(null);
		if (item == null) {
			item = this.expiredItems.stream().filter(i -> i.getId() == id).findAny().orElse(null);
			type = ItemType.EXPIRE;
		}
		if (item == null) {
			item = this.buyingItems.stream().filter(i -> i.getId() == id).findAny().orElse(null);
			type = ItemType.BUY;
		}

		return type;
	}

	/**
	 * Chat, action bar and title are sent independently, so one message can reach the player
	 * through several channels. The title needs both the global switch and the message's own flag,
	 * and the text goes into the subtitle's %message% placeholder.
	 */
	@Override
	public void sendMessage(Player player, String text, Message message) {

		if (Config.useChatNotification) {
			player.sendMessage(Lang.prefix + " " + text);
		}

		if (Config.useActionBarNotification) {
			ActionBar.sendActionBar(player, text);
		}

		if (Config.title.use && message.isUse()) {
			TitleBar.sendFullTitle(player, 10, 70, 20, message.getTitle(),
					message.getSubtitle().replace("%message%", text));
		}
	}

	/**
	 * Runs once; later calls return at once because the list is not empty.
	 */
	@Override
	public void initButtons() {
		if (this.buttons.size() != 0)
			return;

		buttons.add(new ConfigButton("§aReload", 399, Arrays.asList("§aReload the plugin"), (button, player) -> {
			// The files are read back first, so edits made to them take effect; values changed
			// through these buttons are saved when clicked, so they survive the reload. The next
			// listing id is no setting: it keeps its value in memory and is written back.
			long nextId = Config.DONOTOUCHME;
			Config.i.load(ZPlugin.z().getPersist());
			Config.DONOTOUCHME = nextId;
			Config.i.save(ZPlugin.z().getPersist());

			Lang.getInstance().load(ZPlugin.z().getPersist());
			Lang.getInstance().save(ZPlugin.z().getPersist());
			Message.update();

			message(player, Lang.prefix + " §2Config file reloaded !");
		}).setSlot(49)

		);

		// The lore and the enchant glow take the flag's value at the moment the button is built.
		// Clicking flips the flag and saves the config right away.
		buttons.add(new ConfigButton("§aCreative Sell", 137,
				Arrays.asList((Config.creativeSell ? "§cDisable" : "§2Enable") + " §aCreative Sales"),
				(button, player) -> {
					Config.creativeSell = !Config.creativeSell;
					Config.i.save(ZPlugin.z().getPersist());
				}).setSlot(0).setEnchant(Config.creativeSell));

		buttons.add(
				new ConfigButton("§aCategoies", 276, Arrays.asList((Config.useCategory ? "§cDisable" : "§2Enable") + " §aCategories"),
						(button, player) -> {
							Config.useCategory = !Config.useCategory;
							Config.i.save(ZPlugin.z().getPersist());
						}).setSlot(1).setEnchant(Config.useCategory));

	}

	@Override
	public List<ConfigButton> getButtons() {
		return buttons;
	}

	/**
	 * Filters a copy of the live list, so the result is a new list that later changes to items do
	 * not affect.
	 */
	@Override
	public List<AuctionItem> getItemsFromSearch(String search) {
		return new ArrayList<AuctionItem>(this.items).stream()
				.filter(item -> {
					return item.match(search);
				}).collect(Collectors.toList());
	}

	/**
	 * Skips items already being bought and sorts a new list. The descending cases negate the key.
	 * Any other sorting value leaves the comparator null, so Collections.sort uses the elements'
	 * natural ordering.
	 */
	@Override
	public List<AuctionItem> getItems(Sorting sorting) {
		
		ArrayList<AuctionItem> items = new ArrayList<>(this.items.stream()
				.filter(i -> !i.isAlreadyBuying()).collect(Collectors.toList()));
		
		Comparator<AuctionItem> c = null;
		
		switch (sorting) {
		case ASCENDING_PRICE:
			c = Comparator.comparingLong(AuctionItem::getPrice);
			break;
		case DECRASING_PRICE:
			c = Comparator.comparingLong(p -> -p.getPrice());
			break;
		case ASCENDING_DATE:
			c = Comparator.comparingLong(AuctionItem::getTime);
			break;
		case DECRASING_DATE:
			c = Comparator.comparingLong(p -> -p.getTime());
			break;
		default:
			break;
		}
		
		Collections.sort(items, c);
		
		return items;
	}

	@Override
	public Map<String, Sorting> getSort() {
		return sortings;
	}

	@Override
	public Sorting getSort(Player player) {
		return getSort(player.getName());
	}
	
	/**
	 * The map is keyed by player name, so the choice follows the name.
	 */
	@Override
	public Sorting getSort(String name) {
		return this.sortings.getOrDefault(name, Sorting.ASCENDING_DATE);
	}

	@Override
	public List<AuctionItem> getItemsSort(Player player) {
		return getItems(getSort(player));
	}

	@Override
	public void setSort(Player player, Sorting sorting) {
		this.sortings.put(player.getName(), sorting);
	}

	/**
	 * Uses the same four orders as getItems(Sorting), but on the category's items and without
	 * leaving out those already being bought.
	 */
	@Override
	public List<AuctionItem> getItems(Category category, Player player) {
		
		ArrayList<AuctionItem> items = new ArrayList<>(getItems(category));
		Comparator<AuctionItem> c = null;
		Sorting sorting = getSort(player);
		
		switch (sorting) {
		case ASCENDING_PRICE:
			c = Comparator.comparingLong(AuctionItem::getPrice);
			break;
		case DECRASING_PRICE:
			c = Comparator.comparingLong(p -> -p.getPrice());
			break;
		case ASCENDING_DATE:
			c = Comparator.comparingLong(AuctionItem::getTime);
			break;
		case DECRASING_DATE:
			c = Comparator.comparingLong(p -> -p.getTime());
			break;
		default:
			break;
		}
		
		Collections.sort(items, c);
		return items;
	}

	/**
	 * Moves each active listing whose player matches into the expired list, the same way a single
	 * withdrawal does but with no events or adapter calls. If the name has no listings the sender
	 * gets the error message and nothing changes.
	 */
	@Override
	public void removeAll(CommandSender sender, String playerName) {
		
		List<AuctionItem> items = this.items.stream().filter(item -> item.matchPlayer(playerName)).collect(Collectors.toList());
		
		if(items.size() == 0) {
			message(sender, Lang.removeAllError.replace("%player%", playerName));
			return;
		}
			
		items.forEach(item -> {
			item.setCanBuy(false);
			item.setTime(Config.expireTime);
			this.addItem(item, ItemType.EXPIRE);
			this.remove(item, ItemType.STORAGE);
		});
		
		message(sender, Lang.removeAllSuccess.replace("%player%", playerName));
		
	}

}
