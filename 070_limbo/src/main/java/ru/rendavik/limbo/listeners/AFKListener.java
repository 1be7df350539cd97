package ru.rendavik.limbo.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import ru.rendavik.limbo.afkcommon.LPlayerManager;

/**
 * Absent from the first commit; written from its callers. Manager registers it in AFK mode; a player's activity
 * (joining, moving) refreshes their AFK deadline and quitting removes their entry, the only calls made of
 * LPlayerManager.refresh and LPlayerManager.remove.
 */
public class AFKListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		LPlayerManager.refresh(event.getPlayer().getName());
	}

	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		LPlayerManager.refresh(event.getPlayer().getName());
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		LPlayerManager.remove(event.getPlayer().getName());
	}
}
