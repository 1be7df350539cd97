package me.norrarel.dscore.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by PluginCore when a player is killed by a player; the killer is never null.
 */
public class DsCorePlayerDeathEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final Player killer;
	private final Player victim;

	public DsCorePlayerDeathEvent(Player killer, Player victim) {
		this.killer = killer;
		this.victim = victim;
	}

	public Player getKiller() {
		return killer;
	}

	public Player getVictim() {
		return victim;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
