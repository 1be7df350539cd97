/*
 * Guards a region tested by Utils.isStandingRegion and registers stats records on login. Most
 * handlers first skip players who hold the stats.stat.region.bypass permission, or exit when
 * Stats.stats_config.pvpProtectEnable is off. They then act only when the relevant location lies
 * in the region. Entering it by login, move or teleport calls Utils.resetPlayerState, while
 * invisibility potions, switches away from survival and configured commands are cancelled there.
 * The login handler also reads the shared DsCore.dscore_players and Stats.stats_players maps, both
 * keyed by lower-case nickname.
 */
package me.norrarel.stats.listeners;

import me.norrarel.dscore.DsCore;
import me.norrarel.dscore.events.DsCorePlayerLoginEvent;
import me.norrarel.dscore.playerdata.PlayerData;
import me.norrarel.stats.Stats;
import me.norrarel.stats.playerstats.PlayerStat;
import me.norrarel.stats.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public class StatsPlayerListener implements Listener{
	
	/**
	 * Logging in inside the region resets state at once, since no move event marks that entry. A
	 * stats record is then created only when none is cached and none is stored under the DsCore
	 * player id. A player unknown to DsCore is skipped.
	 */
	@EventHandler
	public void onPluginCorePlayerLoginEvent(DsCorePlayerLoginEvent event) {
		Player player = event.getPlayer();
		String nickname = player.getName();
		
		if(!player.hasPermission("stats.stat.region.bypass") && 
				Stats.stats_config.pvpProtectEnable) {
			if(Utils.isStandingRegion(player.getLocation())) {
				Utils.resetPlayerState(player);
			}
		}
		
		if(!Stats.stats_players.containsKey(nickname.toLowerCase())) {
			PlayerData player_data = DsCore.dscore_players.get(nickname.toLowerCase());
			 if(player_data == null) {
				 return;
			 }
			 else {
				 if(!Stats.stats_db.isExist(player_data.getId())) {
					 PlayerStat.createNewPlayerStat(nickname);
				 }
			 }
		}
	}
	
	
	/**
	 * The check is deferred: an async task schedules a sync delayed task, so the reset runs later
	 * on the main server thread using the captured event's from and to locations. Only a step from
	 * outside to inside the region triggers a reset, so moving within it never resets again.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerMove(final PlayerMoveEvent event) {
		if(event.isCancelled() || event.getPlayer() == null) {
			return;
		}
		
		Stats.stats_instance.getServer().getScheduler().runTaskAsynchronously(Stats.stats_instance, new Runnable() {
			@Override
			public void run() {
				Stats.stats_instance.getServer().getScheduler().scheduleSyncDelayedTask(Stats.stats_instance, new Runnable() {
					@Override
					public void run() {
						Player player = event.getPlayer();
						
						if(!player.hasPermission("stats.stat.region.bypass") && 
								Stats.stats_config.pvpProtectEnable) {
							Location from = event.getFrom();
							Location to = event.getTo();
							
							if(!Utils.isStandingRegion(from) && Utils.isStandingRegion(to)) {
								Utils.resetPlayerState(player);
							}
						}
					}
				});
			}
		});
	}
	
	
	/**
	 * Uses the same outside-to-inside rule as moves, but checks at once.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerTeleport(PlayerTeleportEvent event) {
		if(event.isCancelled() || event.getPlayer() == null) {
			return;
		}
		
		Player player = event.getPlayer();
		
		if(!player.hasPermission("stats.stat.region.bypass") && 
				Stats.stats_config.pvpProtectEnable) {
			Location from = event.getFrom();
			Location to = event.getTo();
			
			if(!Utils.isStandingRegion(from) && Utils.isStandingRegion(to)) {
				Utils.resetPlayerState(player);
			}
		}
	}
	
	
	/**
	 * HIGH priority lets lower-priority handlers cancel first, and the cancelled check then skips
	 * those events. Only right-clicks with a potion whose effects include invisibility are
	 * cancelled, and only while the player stands in the region.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerInteract(PlayerInteractEvent event) {
		if(event == null || event.isCancelled()) {
			return;
		}
		
		Player player = event.getPlayer();

		if(player == null || player.hasPermission("stats.stat.region.bypass") ||
					!Stats.stats_config.pvpProtectEnable) {
			return;
		}
		
		if(Utils.isStandingRegion(player.getLocation())) {
			Action action = event.getAction();
			ItemStack item = event.getItem();
			
			if(item != null && (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) && 
					item.getType() == Material.POTION) {
				// An IllegalArgumentException while reading the potion is ignored, so the click
				// goes ahead.
				try {
					Potion potion = Potion.fromItemStack(item);
					for(PotionEffect effect : potion.getEffects()) {
						if(effect.getType().equals(PotionEffectType.INVISIBILITY)) {
							event.setCancelled(true);
							break;
						}
					}
				}
				catch(IllegalArgumentException ex) {}
			}
		}
	}
	
	
	/**
	 * The region is tested at the thrown potion's location, not the shooter's. So an invisibility
	 * potion thrown from outside that lands inside is also cancelled. Splashes from non-player
	 * shooters are never checked.
	 */
	@EventHandler
	public void onPotionSplashEvent(PotionSplashEvent event) {
		if(event.getEntity().getShooter() instanceof Player) {
			Player player = (Player)event.getEntity().getShooter();
			
			if(player.hasPermission("stats.stat.region.bypass") || 
					!Stats.stats_config.pvpProtectEnable) {
				return;
			}
			
			if(Utils.isStandingRegion(event.getPotion().getLocation())){
				for(PotionEffect effect : event.getPotion().getEffects()) {
					if(effect.getType().equals(PotionEffectType.INVISIBILITY)) {
						event.setCancelled(true);
						break;
					}
				}
			}
		}
	}
	
	
	/**
	 * Unlike the interact handler, this checks the potion's base type rather than its effect list.
	 */
	@EventHandler
	public void onPlayerItemConsumeEvent(PlayerItemConsumeEvent event) {
		if(event.getPlayer().hasPermission("stats.stat.region.bypass") ||
				!Stats.stats_config.pvpProtectEnable) {
			return;
		}
		
		ItemStack item = event.getItem();
		if(Utils.isStandingRegion(event.getPlayer().getLocation())) {
			if(item.getType() == Material.POTION) {
				Potion potion = Potion.fromItemStack(item);
				if(potion.getType() == PotionType.INVISIBILITY) {
					event.setCancelled(true);
				}
			}
		}
	}
	
	
	/**
	 * Inside the region only survival is allowed. A switch to any other mode is cancelled, but a
	 * switch to survival is not.
	 */
	@EventHandler
	public void onPlayerGameModeChange(PlayerGameModeChangeEvent event) {
		Player player = event.getPlayer();
		
		if(player != null) {
			if(player.hasPermission("stats.stat.region.bypass") ||
					!Stats.stats_config.pvpProtectEnable) {
				return;
			}
			
			if(Utils.isStandingRegion(player.getLocation()) && 
					event.getNewGameMode() != GameMode.SURVIVAL) {
				event.setCancelled(true);
			}
		}
	}
	
	
	/**
	 * LOWEST priority runs this before other handlers.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		if(event.isCancelled() || event.getPlayer() == null) {
			return;
		}
		
		Player player = event.getPlayer();

		if(player != null) {
			if(!player.hasPermission("stats.stat.region.bypass") &&
					Stats.stats_config.pvpProtectEnable) {
				
				if(Utils.isStandingRegion(player.getLocation())) {
					// Only the first word, slash included, is compared case-insensitively against
					// pvpProtectListCommands. For example, "/Home x" matches an entry "/home".
					String cmd = event.getMessage().split(" ")[0];
					
					for(String tmp : Stats.stats_config.pvpProtectListCommands) {
						if(tmp.equalsIgnoreCase(cmd)) {
							event.setCancelled(true);
							// Turns & into § so the configured message shows colour codes.
							player.sendMessage(Stats.stats_config.pvpProtectMsgUnallowedCmd.replace("&", "§"));
							break;
						}
					}
				}
			}
		}
		
		// Block enabling flight for a target player who stands in a protected region
		String[] cmds = event.getMessage().split(" ");
		// This check ignores the bypass permission and the config flag. "/fly Name" or "/efly
		// Name" is cancelled whenever the named target is online and standing in the region,
		// whoever sends it.
		if(cmds.length > 1)
			if(cmds[0].equalsIgnoreCase("/fly") || cmds[0].equalsIgnoreCase("/efly")) {
				if(Bukkit.getOfflinePlayer(cmds[1]).isOnline()) {
					player = Bukkit.getPlayer(cmds[1]);
					if(Utils.isStandingRegion(player.getLocation())) {
						event.setCancelled(true);
					}
				}
			}
	}
}
