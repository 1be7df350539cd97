package fr.galdedex.zauctionhouse;

import fr.galdedex.zauctionhouse.auction.AuctionManager;
import fr.galdedex.zauctionhouse.command.CommandAuction;
import fr.galdedex.zauctionhouse.discord.DiscordManager;
import fr.galdedex.zauctionhouse.inventory.InventoryManager;
import fr.galdedex.zauctionhouse.listener.ListenerAdapter;
import fr.galdedex.zauctionhouse.packet.PacketManager;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.save.DiscordConfig;
import fr.galdedex.zauctionhouse.save.messages.Lang;
import fr.galdedex.zauctionhouse.storage.ClaimMoneyManager;
import fr.galdedex.zauctionhouse.storage.StorageManager;
import fr.galdedex.zauctionhouse.zcore.ZPlugin;
import fr.galdedex.zauctionhouse.zcore.logger.LoggerManager;
import fr.galdedex.zauctionhouse.zcore.utils.Message;

/**
 * Main class: loads the settings and the listings, then starts the managers
 */
public class ZAuctionHouse extends ZPlugin {

	public static ZAuctionHouse i;
	private AuctionManager auctionManager;
	private InventoryManager inventoryManager;
	private final StorageManager storageManager = new StorageManager();
	private PacketManager packetManager;

	@Override
	public void onEnable() {
		i = this;
		preEnable();

		Config.i.load(getPersist());
		Lang.getInstance().load(getPersist());
		DiscordConfig.i.load(getPersist());
		ClaimMoneyManager.i.load(getPersist());
		Message.update();

		new LoggerManager(this);
		auctionManager = new AuctionManager(this);
		storageManager.getStorage().load(this);
		inventoryManager = new InventoryManager(this);
		addListener(inventoryManager);
		packetManager = new PacketManager();
		if (DiscordConfig.enable)
			addListener(new DiscordManager());

		getCommand("zauctionhouse").setExecutor(new CommandAuction(this));
	}

	@Override
	public void onDisable() {
		getListenerAdapters().forEach(ListenerAdapter::onStop);
		Config.i.save(getPersist());
		DiscordConfig.i.save(getPersist());
		ClaimMoneyManager.i.save(getPersist());
		storageManager.getStorage().save(this);
	}

	public AuctionManager getAuctionManager() {
		return auctionManager;
	}

	public InventoryManager getInventoryManager() {
		return inventoryManager;
	}

	public StorageManager getStorageManager() {
		return storageManager;
	}

	public PacketManager getPacketManager() {
		return packetManager;
	}

}
