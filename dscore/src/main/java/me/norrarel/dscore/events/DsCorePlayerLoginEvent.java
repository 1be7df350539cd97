package me.norrarel.dscore.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by PluginCore when a player has joined and his PlayerData stands in DsCore.dscore_players.
 */
public class DsCorePlayerLoginEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final Player player;

	public DsCorePlayerLoginEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
