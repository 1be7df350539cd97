/*
 * Runs a configured command as a player when that player is first found inside a named WorldGuard
 * region, and again only after they have left it. onEnable registers the listener, finds
 * WorldGuard and reads the region and command names from config.yml. If the region key is missing,
 * it writes the defaults first. Move events test the player's position through hasGuard. The
 * shared used list, keyed by player name, records who has already triggered.
 */
package ru.dalvovio;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class LuckyPortal extends JavaPlugin implements Listener {
	
	// Players who already had the command run while standing in the region
	private List<String> used = new ArrayList<>();
	
	private int size = 9;
	private String command = "is";
	/**
	 * The region name defaults to the same value as the command, "is".
	 */
	private String region = command;
	
	private WorldGuardPlugin wg;
	
	private File file;
	private FileConfiguration config;
	
	public void onDisable(){
		
	}
	
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		wg = (WorldGuardPlugin) getServer().getPluginManager().getPlugin("WorldGuard");
		if (!getDataFolder().exists()) {
        	getDataFolder().mkdirs();
        }
		file = new File(getDataFolder(), "config.yml");
        if (file == null) {
        	try {
                	file.createNewFile();
            	} catch (IOException ex) {
                	System.out.println("Couldn't create config.yml");
            	}
		}
		config = YamlConfiguration.loadConfiguration(file);
		if (!config.contains("region")) {
			config.set("region", region);
			config.set("command", command);
			try {
				config.save(file);
			} catch (IOException e) {}
		}
		// Values are read back from the file, so the saved config overrides the field defaults.
		region = config.getString("region");
		command = config.getString("command");
		System.out.println("[LuckyPortal] Plugin enabled.");
		
				Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fSample Board §r| Thanks for using us!");

				Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fSample Board §r| Thanks for using us!");
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e){
		if (hasGuard(e.getPlayer().getLocation())){
			// Without this check the command would be sent again on every move while the player
			// stays inside the region.
			if (!used.contains(e.getPlayer().getName())){
				// Sent as the player, so the command runs with that player's own permissions.
				Bukkit.dispatchCommand(e.getPlayer(), command);
				used.add(e.getPlayer().getName());
			}
		}else{
			// Leaving the region clears the entry, so entering it again fires the command once
			// more.
			if (used.contains(e.getPlayer().getName())){
				used.remove(e.getPlayer().getName());
			}
		}
	}
	
	@EventHandler
	public void onLeave(PlayerKickEvent e){
		// Clearing on kick and on quit means a player who rejoins inside the region triggers the
		// command again.
		if (used.contains(e.getPlayer().getName())){
			used.remove(e.getPlayer().getName());
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e){
		if (used.contains(e.getPlayer().getName())){
			used.remove(e.getPlayer().getName());
		}
	}
	
	
	/**
	 * Returns true when any region that applies at loc has an id equal to the configured name,
	 * ignoring case. For example, a region "Spawn" matches the config value "spawn".
	 */
	public boolean hasGuard(Location loc) {
		     RegionManager rm = wg.getRegionManager(loc.getWorld());
		     ApplicableRegionSet set = rm.getApplicableRegions(loc);
		     for (Iterator<ProtectedRegion> it = set.iterator(); it.hasNext();) {
		                 ProtectedRegion protect = it.next();
		                 if (protect.getId().equalsIgnoreCase(this.region))
		                   return true;
		                it.hasNext();
		     }
		     return false;
	}
}
