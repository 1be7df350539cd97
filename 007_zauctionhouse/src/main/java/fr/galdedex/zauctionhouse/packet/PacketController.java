package fr.galdedex.zauctionhouse.packet;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.auction.Auction;
import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.auction.Economy;
import fr.galdedex.zauctionhouse.packet.client.PacketClientAuction;
import fr.galdedex.zauctionhouse.packet.util.AuctionAction;
import fr.galdedex.zauctionhouse.save.Config;
import fr.galdedex.zauctionhouse.zcore.utils.storage.ItemType;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_7_R4.PlayerConnection;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PacketController {

	private static Map<String, AuctionItem> waitingitems = new HashMap<>();

	/**
	 * Sends every auction item to the client and opens the auction view
	 * 
	 * @param p
	 */
	public static void openAuction(Player p) {
		CraftPlayer player = (CraftPlayer) p;
		PlayerConnection connection = player.getHandle().playerConnection;

		connection.sendPacket(new PacketClientAuction(AuctionAction.CLEARITEMS));

		for (AuctionItem item : ZAuctionHouse.i.getAuctionManager().getItems())
			connection.sendPacket(new PacketClientAuction(AuctionAction.REGISTERITEM, item));

		connection.sendPacket(new PacketClientAuction(AuctionAction.OPEN));
	}

	/**
	 * Sends the player's expired and bought items to the client and opens the
	 * remove view
	 * 
	 * @param p
	 */
	public static void openRemove(Player p) {
		CraftPlayer player = (CraftPlayer) p;
		PlayerConnection connection = player.getHandle().playerConnection;

		connection.sendPacket(new PacketClientAuction(AuctionAction.CLEARITEMS));

		for (AuctionItem item : ZAuctionHouse.i.getAuctionManager().getExpiredItems(p))
			connection.sendPacket(new PacketClientAuction(AuctionAction.REGISTERITEMREMOVE, item));

		for (AuctionItem item : ZAuctionHouse.i.getAuctionManager().getBuyingItems(p))
			connection.sendPacket(new PacketClientAuction(AuctionAction.REGISTERITEMREMOVE, item));

		connection.sendPacket(new PacketClientAuction(AuctionAction.OPENREMOVE));
	}

	/**
	 * Method call to sell item
	 * 
	 * @param itemStack
	 * @param player
	 * @param price
	 * @param economy
	 * @param amount
	 */
	public static void sellItem(ItemStack itemStack, Player player, long price, Economy economy, int amount) {

		if (amount == 0)
			amount = 1;

		itemStack.setAmount(amount);

		AuctionItem item = new AuctionItem(999999, itemStack, price, player.getName(), Config.sellTime, economy,
				player.getUniqueId());

		waitingitems.put(player.getName(), item);

		CraftPlayer cplayer = (CraftPlayer) player;
		cplayer.getHandle().playerConnection.sendPacket(new PacketClientAuction(AuctionAction.ADDITEM, item));
	}

	/**
	 * Puts the item waiting for confirmation on sale
	 * 
	 * @param player
	 */
	public static void sellItemConfirm(Player player) {

		AuctionItem item = waitingitems.get(player.getName());
		if (item == null)
			return;

		ZAuctionHouse.i.getAuctionManager().sellItem(item.getItemStack(), player, item.getPrice(), item.getEconomy(),
				item.getItemStack().getAmount());
	}

	/**
	 * Method call when user buy an item
	 * 
	 * @param player
	 * @param id
	 */
	public static void buyItem(Player player, long id) {

		Auction auction = ZAuctionHouse.i.getAuctionManager();
		AuctionItem item = auction.getByID(id);

		if (item == null)
			return;

		auction.buyItem(item, player);

	}

	/**
	 * Method call when user give item
	 * 
	 * @param player
	 * @param id
	 */
	public static void giveItem(Player player, long id) {

		Auction auction = ZAuctionHouse.i.getAuctionManager();

		AuctionItem item = auction.getByUniqueID(id);
		ItemType type = auction.getType(id);

		if (type == null || item == null) {
			return;
		}

		auction.giveItem(item, player, type, true);
	}

}
