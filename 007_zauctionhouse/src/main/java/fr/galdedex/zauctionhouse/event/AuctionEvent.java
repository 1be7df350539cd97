package fr.galdedex.zauctionhouse.event;

import fr.galdedex.zauctionhouse.auction.AuctionItem;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the auction events: the item and the player (null when the server acts)
 */
public class AuctionEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private final AuctionItem item;
	private final Player player;
	private boolean cancelled;

	public AuctionEvent(AuctionItem item, Player player) {
		this.item = item;
		this.player = player;
	}

	public AuctionItem getItem() {
		return item;
	}

	public Player getPlayer() {
		return player;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
