/*
 * Outbound auction packet: b writes the action id, then for item actions the item's stack, player,
 * price, time and id in that order; a and handle do nothing.
 */
package fr.galdedex.zauctionhouse.packet.client;

import fr.galdedex.zauctionhouse.auction.AuctionItem;
import fr.galdedex.zauctionhouse.packet.util.AuctionAction;

import java.io.IOException;

import net.minecraft.server.v1_7_R4.Packet;
import net.minecraft.server.v1_7_R4.PacketDataSerializer;
import net.minecraft.server.v1_7_R4.PacketListener;

import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;

public class PacketClientAuction extends Packet {

	private AuctionItem item;
	private AuctionAction action;

	/**
	 * Leaves item null, so use it only for actions that write no item, such as OPEN or CLEARITEMS.
	 */
	public PacketClientAuction(AuctionAction action) {
		this.action = action;
	}

	/**
	 * 
	 * @param action
	 * @param item
	 */
	public PacketClientAuction(AuctionAction action, AuctionItem item) {
		this.action = action;
		this.item = item;
	}

	public void a(PacketDataSerializer serializer) {
	}

	public void b(PacketDataSerializer packetdataserializer) {

		packetdataserializer.writeInt(action.getId());

		// Only these three actions carry item data; every other action is the id alone.
		switch (action) {
		case OPEN:
			break;
		case REGISTERITEM:
		case ADDITEM:
		case REGISTERITEMREMOVE:
			writeItem(packetdataserializer);
			break;
		default:
			break;
		}

	}

	public void handle(PacketListener listener) {
	}

	private void writeItem(PacketDataSerializer packetdataserializer) {
		packetdataserializer.a(CraftItemStack.asNMSCopy(item.getItemStack()));
		// An IOException from writing the player value is swallowed, and the three longs are still
		// written after it.
		try {
			packetdataserializer.a(item.getPlayer());
		} catch (IOException e) {
		}
		packetdataserializer.writeLong(item.getPrice());
		packetdataserializer.writeLong((item.getTime()));
		packetdataserializer.writeLong(item.getId());
	}

}
