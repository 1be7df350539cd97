package fr.galdedex.zauctionhouse.auction;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.category.Category;
import fr.galdedex.zauctionhouse.zcore.utils.ZUtils;
import fr.galdedex.zauctionhouse.zcore.utils.builder.TimerBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A listing: the item, its price and economy, its owner (the seller, then the buyer once bought) and
 * the time, in milliseconds, at which it leaves its list
 */
public class AuctionItem extends ZUtils {

	private final long id;
	private final ItemStack itemStack;
	private final long price;
	private String player;
	private long time;
	private final Economy economy;
	private final UUID uuid;
	private boolean canBuy = true;
	private boolean alreadyBuying;

	/**
	 * @param time
	 *            seconds before the item leaves its list
	 */
	public AuctionItem(long id, ItemStack itemStack, long price, String player, long time, Economy economy, UUID uuid) {
		this.id = id;
		this.itemStack = itemStack;
		this.price = price;
		this.player = player;
		this.economy = economy;
		this.uuid = uuid;
		setTime(time);
	}

	public long getId() {
		return id;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public long getPrice() {
		return price;
	}

	/**
	 * The price with thousands separators, 1000000 gives 1,000,000
	 */
	public String betterPrice() {
		return String.format("%,d", price);
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	/**
	 * The seller, by the UUID the item was listed with
	 */
	public OfflinePlayer getAsPlayer() {
		return Bukkit.getOfflinePlayer(uuid);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Economy getEconomy() {
		return economy;
	}

	public long getTime() {
		return time;
	}

	/**
	 * @param seconds
	 *            from now
	 */
	public void setTime(long seconds) {
		this.time = System.currentTimeMillis() + seconds * 1000;
	}

	/**
	 * Restores a stored deadline
	 */
	public void setEndTime(long time) {
		this.time = time;
	}

	public boolean canBuy() {
		return canBuy;
	}

	public void setCanBuy(boolean canBuy) {
		this.canBuy = canBuy;
	}

	public boolean isAlreadyBuying() {
		return alreadyBuying;
	}

	public void setAlreadyBuying(boolean alreadyBuying) {
		this.alreadyBuying = alreadyBuying;
	}

	public boolean match(Player player) {
		return matchPlayer(player.getName());
	}

	public boolean matchPlayer(String name) {
		return this.player.equalsIgnoreCase(name);
	}

	public boolean match(Category category) {
		return category.contains(itemStack.getType());
	}

	/**
	 * True when the item's name holds the text, case ignored
	 */
	public boolean match(String search) {
		return getItemName(itemStack).toLowerCase().contains(search.toLowerCase());
	}

	/**
	 * A copy of the item with the given lore lines added (%seller%, %price%, %time% filled)
	 */
	public ItemStack getCreateItem(Player player, List<String> lore) {
		ItemStack item = itemStack.clone();
		ItemMeta meta = item.getItemMeta();
		List<String> lines = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();
		String timeLeft = TimerBuilder.getStringTime(Math.max(0, time - System.currentTimeMillis()) / 1000);
		lore.forEach(line -> lines.add(line.replace("%seller%", this.player)
				.replace("%price%", ZAuctionHouse.i.getAuctionManager().getPrice(this)).replace("%time%", timeLeft)));
		meta.setLore(lines);
		item.setItemMeta(meta);
		return item;
	}

}
