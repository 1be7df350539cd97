/*
 * Inbound auction packet: a reads the action id and, for BUYITEM or RECUPITEM, a long item id;
 * handle then resolves the sending player and passes the request to PacketController.
 */
package fr.galdedex.zauctionhouse.packet.server;

import fr.galdedex.zauctionhouse.packet.PacketController;
import fr.galdedex.zauctionhouse.packet.util.AuctionAction;

import net.minecraft.server.v1_7_R4.Packet;
import net.minecraft.server.v1_7_R4.PacketDataSerializer;
import net.minecraft.server.v1_7_R4.PacketListener;
import net.minecraft.server.v1_7_R4.PlayerConnection;

import org.bukkit.entity.Player;

public class PacketServerAuction extends Packet {

	private AuctionAction action;
	private Player player;
	private long id;

	public void a(PacketDataSerializer packetdataserializer) {

		packetdataserializer.c(32767);
		this.action = AuctionAction.getById(packetdataserializer.readInt());

		if (action.equals(AuctionAction.BUYITEM) || action.equals(AuctionAction.RECUPITEM))
			this.id = packetdataserializer.readLong();
	}

	public void b(PacketDataSerializer packetdataserializer) {

	}

	public void handle(PacketListener packetlistener) {

		// Requests not arriving through a player connection, or without a player, are dropped.
		if (!(packetlistener instanceof PlayerConnection))
			return;

		this.player = ((PlayerConnection) packetlistener).getPlayer();
		if (player == null)
			return;

		switch (action) {
		case BUYITEM:
			PacketController.buyItem(player, id);
			break;
		case RECUPITEM:
			PacketController.giveItem(player, id);
			break;
		// ADDITEM carries no data; it confirms the sale that PacketController.sellItem stored
		// under this player's name.
		case ADDITEM:
			PacketController.sellItemConfirm(player);
			break;
		case OPENREMOVE:
			PacketController.openRemove(player);
			break;
		// Other action ids are read but ignored.
		default:
			break;
		}

	}

}
