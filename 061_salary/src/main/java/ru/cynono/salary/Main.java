/*
 * Starts the plugin only when the economy, chat and permission hooks all set up. It hands the
 * config to Utils, opens the SQLite store through SQLManager, then registers the salary listener
 * and its timers, the tsalary command and the quest listener. On shutdown it closes the database
 * connection.
 */
package ru.cynono.salary;

import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.cynono.salary.commands.SalaryCommand;

public class Main extends JavaPlugin{

	public void onEnable() {
		// The && short-circuits, so a failed economy hook skips the chat and permission setup.
		if (VaultAPI.setupEconomy() && VaultAPI.setupChat() && VaultAPI.setupPermission()) {
			Utils.load(this,this.getConfig());
			this.saveDefaultConfig();
			try {
				// If the database fails to open, the plugin disables itself and registers nothing.
				SQLManager.create(this);
			} catch (ClassNotFoundException | SQLException e) {
				e.printStackTrace();
				getServer().getPluginManager().disablePlugin(this);
				return;
			}
			SalaryManager sm = new SalaryManager(this);
			this.getServer().getPluginManager().registerEvents(sm,this);
			// Starts the repeating timers. They read SQLManager, so this runs only after the
			// database has opened.
			sm.run();
			this.getCommand("tsalary").setExecutor(new SalaryCommand());
			this.getServer().getPluginManager().registerEvents(new QuestExecutor(),this);
		} else {
			getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
		}
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() +"] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
	public void onDisable() {
		try {
			SQLManager.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
}
