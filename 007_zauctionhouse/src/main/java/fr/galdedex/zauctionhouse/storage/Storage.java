package fr.galdedex.zauctionhouse.storage;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.auction.AuctionManager;
import fr.galdedex.zauctionhouse.auction.Economy;
import fr.galdedex.zauctionhouse.zcore.logger.Logger;
import fr.galdedex.zauctionhouse.zcore.utils.storage.ItemType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps the three lists of the auction manager in items.yml, written again after each change
 */
public class Storage {

	public void addItem(ZAuctionHouse plugin, AuctionItem item, ItemType type) {
		getList(plugin.getAuctionManager(), type).add(item);
		save(plugin);
	}

	public void removeItem(ZAuctionHouse plugin, AuctionItem item, ItemType type) {
		getList(plugin.getAuctionManager(), type).remove(item);
		save(plugin);
	}

	private List<AuctionItem> getList(AuctionManager manager, ItemType type) {
		return type == ItemType.STORAGE ? manager.getItems() : type == ItemType.EXPIRE ? manager.getExpiredItems() : manager.getBuyingItems();
	}

	public void save(ZAuctionHouse plugin) {
		YamlConfiguration configuration = new YamlConfiguration();
		for (ItemType type : ItemType.values())
			for (AuctionItem item : getList(plugin.getAuctionManager(), type)) {
				String path = type.name() + "." + item.getId() + ".";
				configuration.set(path + "item", item.getItemStack());
				configuration.set(path + "price", item.getPrice());
				configuration.set(path + "player", item.getPlayer());
				configuration.set(path + "time", item.getTime());
				configuration.set(path + "economy", item.getEconomy().name());
				configuration.set(path + "uuid", item.getUniqueId().toString());
			}
		try {
			configuration.save(new File(plugin.getDataFolder(), "items.yml"));
		} catch (IOException e) {
			Logger.info("Unable to save items.yml", Logger.LogType.ERROR);
		}
	}

	public void load(ZAuctionHouse plugin) {
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "items.yml"));
		AuctionManager manager = plugin.getAuctionManager();
		manager.setItems(load(configuration, ItemType.STORAGE));
		manager.setExpiredItems(load(configuration, ItemType.EXPIRE));
		manager.setBuyingItems(load(configuration, ItemType.BUY));
	}

	private List<AuctionItem> load(YamlConfiguration configuration, ItemType type) {
		List<AuctionItem> items = new ArrayList<>();
		ConfigurationSection section = configuration.getConfigurationSection(type.name());
		if (section != null)
			for (String key : section.getKeys(false)) {
				ConfigurationSection s = section.getConfigurationSection(key);
				AuctionItem item = new AuctionItem(Long.parseLong(key), s.getItemStack("item"), s.getLong("price"),
						s.getString("player"), 0, Economy.valueOf(s.getString("economy")), UUID.fromString(s.getString("uuid")));
				item.setEndTime(s.getLong("time"));
				items.add(item);
			}
		return items;
	}

}
