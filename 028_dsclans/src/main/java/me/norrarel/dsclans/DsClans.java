/*
 * Bukkit plugin entry point that keeps plugin-wide state in static fields (messages, config, data
 * source, loaded clans, command cooldowns, Vault economy) for other classes to read. onEnable runs
 * startPlugin only when the "PluginCore" plugin is present and enabled; otherwise it unregisters
 * the clan command and disables itself. startPlugin builds messages and config first, then the
 * cooldown handler, economy, database, clan loading, the invite timer, the command executor and
 * the listener. reloadPlugin cancels scheduled tasks and then reruns the same startPlugin path.
 */
package me.norrarel.dsclans;

import java.util.ArrayList;
import java.util.HashMap;

import me.norrarel.dsclans.clan.Clan;
import me.norrarel.dsclans.commands.Commands;
import me.norrarel.dsclans.config.Config;
import me.norrarel.dsclans.datasource.DataSource;
import me.norrarel.dsclans.datasource.MySQLDataSource;
import me.norrarel.dsclans.listeners.EventListener;
import me.norrarel.dsclans.request.Request;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.Utils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class DsClans extends JavaPlugin {

	public static DsClans dsclans_instance;
	public static Config dsclans_config = null;
	public static Messages dsclans_msg = null;
	public static DataSource dsclans_db;
	/**
	 * Shared clan cache, keyed by Utils.getRawClanName of each clan's name; Clan.create, setName
	 * and disband keep these keys current.
	 */
	public static HashMap<String, Clan> dsclans_clans = new HashMap<String, Clan>();
	public static CooldownCommand dsclans_cooldowncmd;
	/**
	 * Stays null when Vault is absent or no Economy provider is registered; a reload that finds no
	 * provider keeps the earlier value.
	 */
	public static Economy economy;

	public void onEnable() {
		long startTime = System.currentTimeMillis();
		dsclans_instance = this;
		Plugin dscore = Bukkit.getPluginManager().getPlugin("PluginCore");
		if (dscore != null && dscore.isEnabled()) {
			startPlugin();
			// {TIME} becomes the elapsed milliseconds, e.g. start at 1000 and now 1250 gives
			// "250".
			getLogger().info(dsclans_msg.getMessage("plugin.enabled").replace("{TIME}", String.valueOf(System.currentTimeMillis() - startTime)));
		} else {
			getLogger().severe("Не найдена необходимая библиотека «PluginCore»! Плагин будет остановлен!");
			// The clan command is unregistered here because its executor is only set inside
			// startPlugin.
			Utils.unRegisterBukkitCommand(getCommand("clan"), dsclans_instance);
			Bukkit.getPluginManager().disablePlugin(this);
		}
		String pluginName = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r[" + pluginName + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
		String pluginName2 = JavaPlugin.getProvidingPlugin(this.getClass()).getName();
		Bukkit.getConsoleSender().sendMessage("§r[" + pluginName2 + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}

	public void onDisable() {
		if (dsclans_db != null) {
			dsclans_db.close();
		}
		// Also stops the repeating invite timer started by runInviteTimer.
		Bukkit.getScheduler().cancelTasks(this);
		// dsclans_msg is still null when PluginCore was missing, because startPlugin never ran.
		if (dsclans_msg != null) {
			getLogger().info(dsclans_msg.getMessage("plugin.disabled"));
		}
	}

	public void reloadPlugin(CommandSender sender) {
		// Cancelling first keeps the reload from adding a second invite timer beside the first.
		Bukkit.getScheduler().cancelTasks(this);
		startPlugin();
		sender.sendMessage(dsclans_msg.getMessage("plugin.reload").replace("{PLUGIN_NAME}", getName()));
	}

	private void startPlugin() {
		if (!getDataFolder().exists()) {
			getDataFolder().mkdir();
		}
		dsclans_msg = new Messages(this, "messages.yml");
		dsclans_config = new Config();
		// Built after the config because it reads timersCooldownCommand from it.
		dsclans_cooldowncmd = new CooldownCommand(this, dsclans_config.timersCooldownCommand, "destroyclans.cooldowncmdbypass");
		Plugin vault = Bukkit.getPluginManager().getPlugin("Vault");
		if (vault != null && vault.isEnabled()) {
			RegisteredServiceProvider<Economy> rsp = this.getServer().getServicesManager().getRegistration(Economy.class);
			if (rsp != null) {
				economy = rsp.getProvider();
			}
		}
		PluginManager pm = Bukkit.getPluginManager();
		// On reload, the previous data source is closed before it is replaced.
		if (dsclans_db != null) {
			dsclans_db.close();
		}
		dsclans_db = new MySQLDataSource();
		if (dsclans_db == null) {
			Utils.unRegisterBukkitCommand(getCommand("clan"), dsclans_instance);
			pm.disablePlugin(this);
			return;
		}
		dsclans_db.load();
		getLogger().info("Соединение с базой данных установлено.");
		runLoadClansAsync();
		runInviteTimer();
		getCommand("clan").setExecutor(new Commands());
		// Clearing this plugin's listeners first stops a reload from registering EventListener
		// twice.
		HandlerList.unregisterAll(this);
		Bukkit.getPluginManager().registerEvents(new EventListener(), this);
	}

	public void runLoadClansAsync() {
		// Clans are loaded only when timersReloadClans is positive; zero or a negative value skips
		// loading.
		if (dsclans_config.timersReloadClans > 0) {
			dsclans_db.getClansAsync();
		}
	}

	public void runInviteTimer() {
		// Runs at once and then every 20 ticks, about once a second at the normal 20 ticks per
		// second.
		Bukkit.getScheduler().runTaskTimer(this, new Runnable(){

			public void run() {
				OfflinePlayer player;
				// Expired requests are gathered first, so the loop over Request.requests finishes
				// before Request.deny runs on any of them.
				ArrayList<Request> toDelete = new ArrayList<Request>();
				for (Request request : Request.requests) {
					// A request expires once its age in milliseconds reaches timersInvite * 1000;
					// with timersInvite 60, a 61000 ms old request is removed and a 59000 ms old
					// one is kept.
					if ((System.currentTimeMillis() - request.getTime()) < (long)(dsclans_config.timersInvite * 1000)) continue;
					toDelete.add(request);
				}
				for (Request request : toDelete) {
					String invitePlayerNickName = request.getPlayer().getName();
					player = Bukkit.getOfflinePlayer(invitePlayerNickName);
					if (player.isOnline()) {
						player.getPlayer().sendMessage(dsclans_msg.getMessage("commands.invite.timeout.notify_player").replace("{PLAYER}", invitePlayerNickName).replace("{CLAN_NAME}", request.getClan().getName()));
					}
					String senderNickName = request.getSenderNickName();
					player = Bukkit.getOfflinePlayer(senderNickName);
					if (player.isOnline()) {
						player.getPlayer().sendMessage(dsclans_msg.getMessage("commands.invite.timeout.notify_sender").replace("{SENDER}", senderNickName).replace("{PLAYER}", request.getPlayer().getName()));
					}
					// Denied only after both the invited player and the sender have had their
					// chance to be notified.
					Request.deny(request);
				}
			}
		}, 0L, 20L);
	}

	public String getClanName(String nick) {
		return Clan.getClanByNickName(nick).getName();
	}
}
