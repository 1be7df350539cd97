/*
 * Serves as the plugin entry point and holds the state the other classes share. That state is the
 * Vault economy, the config, invites pending for each player and the Invite each fighter is
 * currently in. Listeners and the duels command are registered only if a Vault economy is found,
 * and otherwise the plugin disables itself. Main also listens for the fight start and stop events,
 * and applies or removes the fight scoreboards.
 */
package me.cyrelia.duels;

import java.util.ArrayList;
import java.util.HashMap;

import me.cyrelia.duels.events.FightStartedEvent;
import me.cyrelia.duels.events.FightStoppedEvent;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public static Economy economy = null;

	/**
	 * Taken from getConfig once, when the plugin object is constructed.
	 */
	FileConfiguration cfg = getConfig();

	private static Main instance;

	/**
	 * Keyed by the invited player's name, as typed in the invite command.
	 */
	public static HashMap<String, ArrayList<Invite>> invites = new HashMap<>();
	/**
	 * Keyed by each fighter's name, with both fighters of one duel sharing the same Invite.
	 */
	public static HashMap<String, Invite> current = new HashMap<>();

	public void onEnable() {

		// Set first, because Cmd, Fight and FightScoreboard all reach the plugin through
		// getInstance.
		instance = this;

		saveDefaultConfig();
		getConfig().options().copyDefaults(true);

		if (!setupEconomy()) {

			Bukkit.getPluginManager().disablePlugin(this);

		} else {

			Bukkit.getPluginManager().registerEvents(new Menu(), this);
			Bukkit.getPluginManager().registerEvents(new Fight(), this);
			getCommand("duels").setExecutor(new Cmd());

			Bukkit.getPluginManager().registerEvents(this, this);

		}

		String name = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("\u00A7r[" + name
				+ "] \u00A7rResource leaked on \u00A7fHightLeak Forum \u00A7r| Thanks for using us!");

		String name1 = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("\u00A7r[" + name1
				+ "] \u00A7rResource leaked on \u00A7fHightLeak Forum \u00A7r| Thanks for using us!");

	}

	@EventHandler
	public void onStart(FightStartedEvent e) {
		// Each fighter gets a scoreboard where the other is the enemy.
		FightScoreboard.apply(Bukkit.getPlayer(e.getPlayer()), e.getEnemy(), e.getPrice());
		FightScoreboard.apply(Bukkit.getPlayer(e.getEnemy()), e.getPlayer(), e.getPrice());
	}

	@EventHandler
	public void onStop(FightStoppedEvent e) {
		for (String s : e.getPlrs()) {
			FightScoreboard.changeToDefaultSB(Bukkit.getPlayer(s));
			// The task must still be in the map here, since remove returns null for a name without
			// one.
			FightScoreboard.tasks.remove(s).cancel();
		}
	}

	public static Main getInstance() {

		return instance;
	}

	private boolean setupEconomy() {
		// Vault must be installed and an Economy provider registered, or onEnable disables the
		// plugin.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}

		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}

		economy = rsp.getProvider();

		if (economy != null) {
			return true;
		}

		return false;
	}

}
