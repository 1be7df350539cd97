/*
 * Plugin entry point whose onEnable first needs the PlayerPoints API. Only if that loads does it
 * store itself as INSTANCE, write the default config, build the eight abilities, create the MySQL
 * helper from the config values, check its table, and register the command and eight listeners.
 * The abilities map and list are shared mutable state handed out by getters. Listeners look up a
 * player's pending ability in the map and remove it when it fires. Without PlayerPoints none of
 * this setup runs, so INSTANCE, mySQL and playerPoints stay null.
 */
package me.cyrelia.abilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.cyrelia.abilities.brain.Ability;
import me.cyrelia.abilities.brain.Adrenalin;
import me.cyrelia.abilities.brain.ColdArrow;
import me.cyrelia.abilities.brain.EndKinship;
import me.cyrelia.abilities.brain.Knockdown;
import me.cyrelia.abilities.brain.Meanie;
import me.cyrelia.abilities.brain.Pepper;
import me.cyrelia.abilities.brain.ScabiesPowder;
import me.cyrelia.abilities.brain.SecondChance;
import me.cyrelia.abilities.command.NotexAbilitiesCommand;
import me.cyrelia.abilities.listener.AdrenalinListener;
import me.cyrelia.abilities.listener.ColdArrowListener;
import me.cyrelia.abilities.listener.EndKinshipListener;
import me.cyrelia.abilities.listener.KnockdownListener;
import me.cyrelia.abilities.listener.MeanieListener;
import me.cyrelia.abilities.listener.PepperListener;
import me.cyrelia.abilities.listener.ScabiesPowderListener;
import me.cyrelia.abilities.listener.SecondChanceListener;
import me.cyrelia.abilities.util.MySQL;

import net.md_5.bungee.api.ChatColor;

import org.black_ixx.playerpoints.PlayerPoints;
import org.black_ixx.playerpoints.PlayerPointsAPI;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class NotexAbilitiesPlugin extends JavaPlugin {

	/**
	 * Set only when the PlayerPoints hook succeeds in onEnable. Until then, and after a failed
	 * hook, it is null.
	 */
	private static NotexAbilitiesPlugin INSTANCE;
	private PlayerPointsAPI playerPoints;
	/**
	 * Built when the plugin object is constructed, so the database values are read before onEnable
	 * calls saveDefaultConfig.
	 */
	private final NotexAbilitiesConfig abilitiesConfig = new NotexAbilitiesConfig(getConfig());
	/**
	 * Holds at most one pending ability per player UUID. Each listener removes the entry on use,
	 * after removing it in MySQL.
	 */
	private final HashMap<UUID, Ability> abilities = new HashMap<>();
	/**
	 * Filled in onEnable with one instance of each of the eight abilities, in a fixed order.
	 */
	private final List<Ability> abilitiesList = new ArrayList<>();
	private MySQL mySQL;

	public static NotexAbilitiesPlugin getINSTANCE() {
		return INSTANCE;
	}

	public static void setINSTANCE(NotexAbilitiesPlugin INSTANCE) {
		NotexAbilitiesPlugin.INSTANCE = INSTANCE;
	}

	public PlayerPointsAPI getPlayerPoints() {
		return playerPoints;
	}

	public void onEnable() {
		// without PlayerPoints the setup is skipped, but the console messages below are still sent
		boolean hooked = true;
		// Class.forName fails early if the PlayerPoints classes cannot be loaded. Catching
		// Throwable covers linkage errors as well as exceptions from getPlugin.
		try {
			Class.forName("org.black_ixx.playerpoints.PlayerPointsAPI");
			playerPoints = JavaPlugin.getPlugin(PlayerPoints.class).getAPI();
		} catch (Throwable e) {
			// The message is sent from a scheduled sync task, not at once. It names the class of
			// the cause when there is one, else of the caught error.
			Bukkit.getScheduler().scheduleSyncDelayedTask(this,new Runnable() {
				public void run() {
					Throwable reason = e.getCause() != null ? e.getCause() : e;
					Bukkit.getConsoleSender().sendMessage(
							ChatColor.translateAlternateColorCodes('&', "&6&l&fplugin by sample-dev &7(dev-team.example)" + reason.getClass().getName()));
				}
			});
			hooked = false;
		}
		// On a failed hook this block is skipped: no command executor, no listeners, no database
		// helper.
		if (hooked) {
			setINSTANCE(this);
			saveDefaultConfig();
			abilitiesList.add(new Adrenalin());
			abilitiesList.add(new Pepper());
			abilitiesList.add(new Knockdown());
			abilitiesList.add(new SecondChance());
			abilitiesList.add(new ColdArrow());
			abilitiesList.add(new EndKinship());
			abilitiesList.add(new Meanie());
			abilitiesList.add(new ScabiesPowder());
			// setMySQL must come before checkTable, which is called through the field it sets.
			setMySQL(new MySQL(abilitiesConfig.getAddress(), abilitiesConfig.getPort(), abilitiesConfig.getDatabase(), abilitiesConfig.getUser(), abilitiesConfig.getPassword()));
			mySQL.checkTable();
			this.getCommand("notexabilities").setExecutor(new NotexAbilitiesCommand(this));
			// Each listener gets the plugin so it can reach the shared abilities map and the MySQL
			// helper.
			getServer().getPluginManager().registerEvents(new AdrenalinListener(this), this);
			getServer().getPluginManager().registerEvents(new PepperListener(this), this);
			getServer().getPluginManager().registerEvents(new KnockdownListener(this), this);
			getServer().getPluginManager().registerEvents(new SecondChanceListener(this), this);
			getServer().getPluginManager().registerEvents(new ColdArrowListener(this), this);
			getServer().getPluginManager().registerEvents(new EndKinshipListener(this), this);
			getServer().getPluginManager().registerEvents(new MeanieListener(this), this);
			getServer().getPluginManager().registerEvents(new ScabiesPowderListener(this), this);
		}
		Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
		Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
	}

	/**
	 * Returns the live map, not a copy. Changes made by any caller are seen by every listener.
	 */
	public HashMap<UUID, Ability> getAbilities() {
		return abilities;
	}

	public NotexAbilitiesConfig getAbilitiesConfig() {
		return abilitiesConfig;
	}

	public MySQL getMySQL() {
		return mySQL;
	}

	public void setMySQL(MySQL mySQL) {
		this.mySQL = mySQL;
	}

	/**
	 * Live list: callers see and can change the same eight instances built in onEnable.
	 */
	public List<Ability> getAbilitiesList() {
		return abilitiesList;
	}

}
