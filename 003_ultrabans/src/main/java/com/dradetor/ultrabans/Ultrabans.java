/*
 * Starts the ban plugin and holds what its commands share. onEnable stores the instance as a
 * static singleton, writes the default config, reads the label and permission-message defaults
 * into static fields, registers the player listener and fetches the optional PermissionsEx and
 * Essentials hooks. It then opens a MySQL or SQLite backend according to the "database" setting
 * and wraps it in CacheData before registering the command executors. If the backend cannot be
 * opened, the plugin disables itself and no executors are set. Commands reach the database, hooks
 * and config through the getters below, which return null until onEnable has filled them.
 */
package com.dradetor.ultrabans;

import com.earth2me.essentials.Essentials;
import com.dradetor.ultrabans.commands.Ban;
import com.dradetor.ultrabans.commands.Banip;
import com.dradetor.ultrabans.commands.Reload;
import com.dradetor.ultrabans.commands.Tempban;
import com.dradetor.ultrabans.commands.Unban;
import com.dradetor.ultrabans.commands.Unbanip;
import com.dradetor.ultrabans.db.CacheData;
import com.dradetor.ultrabans.db.Database;
import com.dradetor.ultrabans.db.MiniConnectionPoolManager;
import com.dradetor.ultrabans.db.SQL;
import com.dradetor.ultrabans.db.SQLite;
import com.dradetor.ultrabans.listeners.UltraBanPlayerListener;
import com.dradetor.ultrabans.util.ConsoleLogger;
import com.dradetor.ultrabans.util.HooksPlugins;

import java.io.File;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Ultrabans extends JavaPlugin {

	public static final String pluginName ="Ultrabans";
	public Database db;

	/**
	 * Placeholder tokens that the configured message templates contain and that commands swap for
	 * real values.
	 */
	public static final String ADMIN = "%admin%";
	public static final String REASON = "%reason%";
	public static final String VICTIM = "%victim%";
	public static final String AMOUNT = "%amt%";
	public static final String MODE = "%mode%";
	public static final String TIME = "%time%";

	/**
	 * Null until onEnable reads them from the config; DEFAULT_ADMIN is also the admin name used
	 * for non-player senders.
	 */
	public static String DEFAULT_ADMIN;
	public static String DEFAULT_REASON;
	public static String DEFAULT_DENY_MESSAGE;
	
	/**
	 * Set first thing in onEnable, so getInstance returns null before the plugin is enabled.
	 */
	private static Ultrabans instance;
	private PermissionsEx pex = null;
	private Essentials ess = null;
	private PluginManager pm;
	
	
	@Override
	public void onEnable() {
		Ultrabans.setInstance(this);

		File f = this.getDataFolder();
		// The result of mkdir is ignored, so an existing folder is fine; saveDefaultConfig then
		// writes config.yml only if it is absent.
		f.mkdir();

		this.saveDefaultConfig();
		FileConfiguration config = this.getConfig();

		DEFAULT_ADMIN = config.getString("label.console", "Server");
		DEFAULT_REASON = config.getString("label.reason", "Unsure");
		// The second argument of getString is used when the key is missing, and '&' colour codes
		// become chat colour codes.
		DEFAULT_DENY_MESSAGE = ChatColor.translateAlternateColorCodes('&', config.getString("messages.permission", "&4У Вас не хватает прав для этой команды!"));
		
		pm = this.getServer().getPluginManager();
		pm.registerEvents(new UltraBanPlayerListener(this), this);

		HooksPlugins hooks = HooksPlugins.getInstance();
		pex = hooks.getHookPermissionsEx();
		ess = hooks.getHookEssentials();

		// Any value other than "mysql", in any letter case, selects SQLite.
		if (config.getString("database").equalsIgnoreCase("mysql")) {
			try {
				this.db = new SQL();
			} catch (ClassNotFoundException | SQLException |
					MiniConnectionPoolManager.TimeoutException e) {
				ConsoleLogger.logSevere(e.getMessage());
			}
		} else {
			try {
				this.db = new SQLite();
			} catch (ClassNotFoundException | SQLException e) {
				ConsoleLogger.logSevere(e.getMessage());
			}
		}

		// db stays null when the chosen constructor threw, so commands are never registered in
		// that case.
		if (db == null){
			ConsoleLogger.logSevere("Проблемы с базой данных! Плагин остановлен!");
			pm.disablePlugin(this);
		}
		else {
			// The cache wraps the opened backend, and getUBDatabase returns this wrapper from now
			// on.
			db = new CacheData(db);
			loadCommands();
			ConsoleLogger.logInfo("Плагин запущен.");
		}

		String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r[" + name + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!" );
		
		String name2 = JavaPlugin.getProvidingPlugin(getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r[" + name2 + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!" );
	}

	/**
	 * Each name, including the e-prefixed and pardon aliases, gets its own executor instance;
	 * every name must be declared in the plugin descriptor, since getCommand returns null for
	 * unknown commands.
	 */
	public void loadCommands() {
		this.getCommand("ban").setExecutor(new Ban(this));
		this.getCommand("eban").setExecutor(new Ban(this));

		this.getCommand("banip").setExecutor(new Banip(this));
		this.getCommand("ebanip").setExecutor(new Banip(this));

		this.getCommand("tempban").setExecutor(new Tempban(this));
		this.getCommand("etempban").setExecutor(new Tempban(this));

		this.getCommand("unban").setExecutor(new Unban(this));
		this.getCommand("eunban").setExecutor(new Unban(this));
		this.getCommand("pardon").setExecutor(new Unban(this));
		this.getCommand("epardon").setExecutor(new Unban(this));

		this.getCommand("unbanip").setExecutor(new Unbanip(this));
		this.getCommand("eunbanip").setExecutor(new Unbanip(this));
		this.getCommand("pardonip").setExecutor(new Unbanip(this));
		this.getCommand("epardonip").setExecutor(new Unbanip(this));

		this.getCommand("ureload").setExecutor(new Reload(this));
	}

	@Override
	public void onDisable() {
		// db is null if startup failed, so there is nothing to close.
		if (db != null) {
			db.close();
		}
		this.getLogger().info("Плагин остановлен.");
	}

	public static Ultrabans getInstance() {
		return instance;
	}

	private static void setInstance(Ultrabans instance) {
		Ultrabans.instance = instance;
	}
	
	public Database getUBDatabase() {
		return db;
	}
	
	/**
	 * Null when the Essentials hook was not found; Ban then treats every offline target as
	 * unknown.
	 */
	public Essentials getEssentials(){
	    return ess;
	}
	
	public PluginManager getPluginManager(){
	    return pm;
	}
	
	/**
	 * Null when PermissionsEx is absent; Ban then treats offline targets as not exempt.
	 */
	public PermissionsEx getPermissionsEx(){
	    return pex;
	}
}
