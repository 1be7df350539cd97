/*
 * Pays each online player their stored salary after a set span of play time and keeps stored
 * salaries in step with their permission group. One timer counts seconds per player in
 * playedSeconds and, when the count equals played_seconds, resets it and calls giveGift. A second
 * timer runs every tick, compares each player's group to the last one seen, and shifts the salary
 * by the difference between the configured group defaults.
 */
package ru.cynono.salary;

import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class SalaryManager implements Listener{

	/**
	 * Holds an entry only between a player's join and quit.
	 */
	private Map<Player,Long> playedSeconds;
	/**
	 * Maps a player name to the group seen on the previous tick. Quit does not clear it.
	 */
	private Map<String,String> oldDonate;
	private FileConfiguration data;
	private Main plugin;
	
	public SalaryManager(Main plugin) {
		this.plugin = plugin;
		oldDonate = new ConcurrentHashMap<String,String>();
		playedSeconds = new ConcurrentHashMap<Player,Long>();
	}
	
	public void run() {
		new BukkitRunnable() {
			public void run() {
				for(Map.Entry<Player, Long> entry : playedSeconds.entrySet()) {
					Player p = entry.getKey();
					long seconds = entry.getValue()+1;
					// Pays only on an exact match. With played_seconds 600 the payment comes on
					// the 600th second, and the count restarts at 0.
					if(seconds == plugin.getConfig().getInt("played_seconds")) {
						seconds = 0;
						giveGift(p);
					}
					playedSeconds.replace(p, seconds);
				}
			}
		}.runTaskTimer(plugin, 0, 20L);
		new BukkitRunnable() {
			public void run(){
				for(Player p : Bukkit.getOnlinePlayers()) {
					// A player name seen for the first time is recorded and its salary row loaded,
					// so the row exists with the current group's default. An adjustment
					// happens only when a later tick sees a different group.
					if(oldDonate.get(p.getName()) == null) {
						try {
							SQLManager.getPlayer(p.getName());
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
					if(oldDonate.get(p.getName()) != null) {
						String oldDonateS = oldDonate.get(p.getName());
						
						String currentDonate = VaultAPI.getPlayerGroup(p);
						if(!oldDonateS.equalsIgnoreCase(currentDonate)) {
							try {
								SalaryPlayer sp = SQLManager.getPlayer(p.getName());
								int oldGet = plugin.getConfig().getInt("default_salary."+oldDonateS);
								int newGet = plugin.getConfig().getInt("default_salary."+VaultAPI.getPlayerGroup(p));
								// Example: stored 130, old default 100, new default 250 gives 130
								// - 100 + 250 = 280, so amounts above the old default carry over.
								sp.salary = sp.salary-oldGet+newGet;
								SQLManager.updatePlayerInfo(sp);
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
					}

					oldDonate.put(p.getName(),VaultAPI.getPlayerGroup(p));
				}
			}
		}.runTaskTimer(plugin, 0, 1L);
	}
	/**
	 * If the database read fails, the blank SalaryPlayer with salary 0 remains and nothing is
	 * paid. Any nonzero salary is shown as a title, sent as messages and deposited.
	 */
	public void giveGift(Player p) {
		SalaryPlayer sp = new SalaryPlayer();
		try {
			sp = SQLManager.getPlayer(p.getName());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if(sp.salary != 0) {
			p.sendTitle(Utils.format(Utils.getString("messages.salary_title",sp.salary)),Utils.format(Utils.getString("messages.salary_subtitle",sp.salary)));
			Utils.sendMessages(p, "messages.salary_message",sp.salary);
			VaultAPI.deposit(p,sp.salary);
		}
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Each join restarts the count at 0, so partial time from an earlier session is dropped.
		playedSeconds.put(e.getPlayer(), 0L);
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		playedSeconds.remove(e.getPlayer());
	}
	
}
