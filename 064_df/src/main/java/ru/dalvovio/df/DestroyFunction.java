/*
 * Plugin entry point that wires the features together on enable. It creates the hologram manager,
 * looks up WorldEdit and WorldGuard, chooses a WorldGuard adapter by probing for a class, binds
 * four command executors, loads custom commands and registers the listeners. The getters let
 * commands and listeners reach these shared objects, and onDisable removes all holograms.
 */
package ru.dalvovio.df;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.dalvovio.df.commands.DropCommand;
import ru.dalvovio.df.commands.HologramCommand;
import ru.dalvovio.df.commands.RGEntryCommand;
import ru.dalvovio.df.commands.SchematicCommand;
import ru.dalvovio.df.common.WGWE5;
import ru.dalvovio.df.common.WGWE6;
import ru.dalvovio.df.common.WGWECommon;
import ru.dalvovio.df.entry.EntryListener;
import ru.dalvovio.df.manager.HologramManager;

public class DestroyFunction extends JavaPlugin {

	private WorldEditPlugin we;
	private WorldGuardPlugin wg;
	private WGWECommon wgweCommon;
	private HologramManager hologramManager;
	private CustomCommands cc;
	private RGEntryCommand ec;

	@Override
	public void onEnable() {
		this.hologramManager = new HologramManager(this);

		we = (WorldEditPlugin) this.getServer().getPluginManager().getPlugin("WorldEdit");
		wg = (WorldGuardPlugin) this.getServer().getPluginManager().getPlugin("WorldGuard");

		setupWGWECommon(); // Plugin versions check.

		// Command starts.
		ec = new RGEntryCommand(this);
		// "rgtp" uses the executor kept in ec, so getRgEntryCommand returns that same instance.
		getCommand("drop").setExecutor(new DropCommand(this));
		getCommand("rgtp").setExecutor(ec);
		getCommand("saver").setExecutor(new SchematicCommand(this));
		getCommand("holo").setExecutor(new HologramCommand(this));
		// Must be assigned before tab events arrive, because TabCompleateListener reads the
		// command list through getCustomCommands.
		cc = new CustomCommands(this);

		// Registering listeners.
		getServer().getPluginManager().registerEvents(cc, this);
		getServer().getPluginManager().registerEvents(new EntryListener(this), this);
		// The tab listener is registered only when the server provides TabCompleteEvent; otherwise
		// the ClassNotFoundException is ignored and no custom completions are offered.
		try {
			Class.forName("org.bukkit.event.server.TabCompleteEvent");
			getServer().getPluginManager().registerEvents(new TabCompleateListener(this), this);
		} catch (final ClassNotFoundException ex) {}

	    Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}

	@Override
	public void onDisable() {
		hologramManager.deleteAllHolograms();
	}

	/**
	 * Picks the WorldGuard adapter by probing for RegionResultSet: WGWE6 when the class loads,
	 * WGWE5 otherwise.
	 */
	private void setupWGWECommon() {
		try {
			Class.forName("com.sk89q.worldguard.protection.RegionResultSet");
			wgweCommon = new WGWE6(this);
		} catch (final ClassNotFoundException ex) {
			wgweCommon = new WGWE5(this);
		}
	}

	public WorldEditPlugin getWe() {
		return we;
	}

	public WorldGuardPlugin getWg() {
		return wg;
	}

	public HologramManager getHologramManager() {
		return hologramManager;
	}

	public WGWECommon getWgweCommon() {
		return wgweCommon;
	}

	public CustomCommands getCustomCommands() {
		return cc;
	}

	public RGEntryCommand getRgEntryCommand() {
		return ec;
	}

}
