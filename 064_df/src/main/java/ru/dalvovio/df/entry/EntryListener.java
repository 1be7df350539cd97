/*
 * Keeps players out of regions for which wgweCommon.hasEntryRegion reports true, for both
 * teleports and ordinary movement. Each player has an EntrySession, created on first use from
 * their current location, which holds the last location the player was allowed to reach. A
 * teleport into such a region is cancelled. A move into one is sent back to the stored location,
 * or to the world spawn when the session calls for it. Warning messages are limited through the
 * session's three-second window.
 */
package ru.dalvovio.df.entry;

import com.google.common.collect.Maps;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

import ru.dalvovio.df.DestroyFunction;
import ru.dalvovio.df.common.WGWECommon;
import ru.dalvovio.df.utils.LocationUtils;
import ru.dalvovio.df.utils.Sender;

public class EntryListener implements Listener {

	private DestroyFunction plugin;
	private WGWECommon wgweCommon;
	
	/**
	 * Sessions are keyed by player name, and nothing in this class removes an entry.
	 */
	private Map<String, EntrySession> cashLocs = Maps.newHashMap();
	
	public EntryListener(DestroyFunction plugin){
		this.plugin = plugin;
		this.wgweCommon = plugin.getWgweCommon();
	}
	
	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent event){
		
		Player player = event.getPlayer();
		// Only a teleport that is not cancelled and does not lead into a blocked region updates
		// the stored location.
		if(wgweCommon.hasEntryRegion(player, event.getTo()))
		{
			event.setCancelled(true);
			
			Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6Игрок находится в регионе где телепортации отключены.");
		}else if(!event.isCancelled())
			getEntrySession(player).setTo(event.getTo());
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntryRegion(PlayerMoveEvent event){
		Player player = event.getPlayer();
		
		EntrySession session = getEntrySession(player);
		
		if(wgweCommon.hasEntryRegion(player, event.getTo())){
		
			// Count consecutive moves where the block below the last location is one of the configured materials
			if(plugin.getRgEntryCommand().getMaterials().contains(LocationUtils.createLocation(session.getLastLocation(false)).add(0.0D, -1.0D, 0.0D).getBlock().getType().name()))
				session.setFly(true);
			else
				session.setFly(false);
				
			// After five consecutive blocked moves above a configured material, spawn becomes the
			// stored location. The return leaves this move unchanged, so a later blocked move is
			// the one that sends the player to spawn.
			if(session.isFly()){
				session.setTo(player.getWorld().getSpawnLocation());
				return;
			}else{
				// If the stored location is itself inside a blocked region, sending the player
				// back there would not help, so spawn replaces it.
				if(wgweCommon.hasEntryRegion(player, session.getLastLocation(false)))
					session.setTo(player.getWorld().getSpawnLocation());
			}
			
			// The destination becomes the stored location, centred on its block, with its pitch
			// and yaw kept.
			event.setTo(session.getLastLocation(true));
			if(!session.hasErrorMessaged()){
				session.errorMessage();
				Sender.playerMessage(player, "&8&l[&c&l!&8&l] &6В данный регион нельзя войти, так как его хозяин запретил вход.");
			}
		}else
			session.setTo(event.getTo());
	}
	
	/**
	 * On first use this creates a session from the player's current location, and the recursive
	 * call then finds that session in the map.
	 */
	private EntrySession getEntrySession(Player player) {
	     if (this.cashLocs.containsKey(player.getName())) {
	      return this.cashLocs.get(player.getName());
	     }
	     
	     this.cashLocs.put(player.getName(), new EntrySession(player.getLocation()));
	     return getEntrySession(player);
	}
	
}
