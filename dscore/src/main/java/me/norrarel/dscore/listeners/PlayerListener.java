package me.norrarel.dscore.listeners;

import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.events.DsCorePlayerDeathEvent;
import me.norrarel.dscore.events.DsCorePlayerLoginEvent;
import me.norrarel.dscore.playerdata.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

	/**
	 * Runs before the other plug-ins' join handlers: the player's row is made or his last login
	 * stored, then DsCorePlayerLoginEvent tells the family he is in DsCore.dscore_players.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		long now = System.currentTimeMillis();
		PlayerData player_data = DsCore.dscore_players.get(player.getName().toLowerCase());
		if (player_data == null) {
			player_data = DsCore.dscore_db.addPlayer(player.getName(), now);
			if (player_data == null) return;
			DsCore.dscore_players.put(player.getName().toLowerCase(), player_data);
		} else {
			player_data.setLastLogin(now);
			DsCore.dscore_db.setLastLogin(player_data.getId(), now);
		}
		Bukkit.getPluginManager().callEvent(new DsCorePlayerLoginEvent(player));
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		PlayerData player_data = DsCore.dscore_players.get(event.getPlayer().getName().toLowerCase());
		if (player_data == null) return;
		long now = System.currentTimeMillis();
		player_data.setLastLogout(now);
		DsCore.dscore_db.setLastLogout(player_data.getId(), now);
	}

	/**
	 * Only a player killed by a player makes a DsCorePlayerDeathEvent.
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		Player victim = event.getEntity();
		Player killer = victim.getKiller();
		if (killer != null) Bukkit.getPluginManager().callEvent(new DsCorePlayerDeathEvent(killer, victim));
	}
}
