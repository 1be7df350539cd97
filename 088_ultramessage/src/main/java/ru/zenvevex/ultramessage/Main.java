/*
 * Reads a delay, message groups and a plugin-name list from the config, then repeatedly broadcasts
 * one message group after another on a scheduler timer. onEnable registers the command and
 * listener before loadConfig runs. loadConfig can run again: it cancels the earlier timer by its
 * stored id before starting a new one, and the timer shares the iterator field to track which
 * group comes next.
 */
package ru.zenvevex.ultramessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class Main extends JavaPlugin {

	/**
	 * A value of -1 means no timer has been started, so the first loadConfig skips cancelling.
	 */
	public int taskid = -1;
	public int time;

	public Map<String, List<String>> messages;
	public List<String> plugins;
	Iterator<String> iterator;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getCommand("umsg").setExecutor(new Commands(this));
		new MessageListener(this);
		loadConfig();
		final String PLURL = "§r" + "[" + getProvidingPlugin(this.getClass()).getName() + "] §r" + "Resource leaked on §f" + "HightLeak Forum §r| Thanks for using us!";{Bukkit.getConsoleSender().sendMessage(PLURL);}
		final String LURL = "§r" + "[" + getProvidingPlugin(this.getClass()).getName() + "] §r" + "Resource leaked on §f" + "HightLeak Forum §r| Thanks for using us!";{Bukkit.getConsoleSender().sendMessage(LURL);}
		}
	public void loadConfig() {
		reloadConfig();
		
		// Seconds between groups: the timer period is time*20 ticks, so 30 gives 600 ticks.
		time = getConfig().getInt("Time");

		messages = new HashMap<String, List<String>>();
		for(String link : getConfig().getConfigurationSection("Messages").getKeys(false)) messages.put(link, getConfig().getStringList("Messages." + link));
		iterator = messages.keySet().iterator();
		
		plugins = getConfig().getStringList("Plugins");
		
		if(taskid != -1) Bukkit.getScheduler().cancelTask(taskid);
		// Broadcasts the next message group each period, starting over after the last one
		BukkitTask task = new BukkitRunnable() {

			ArrayList<String> list = new ArrayList<>();
			@Override
			public void run() {
				if(!iterator.hasNext()) iterator = messages.keySet().iterator();
				
				list.clear();
				list.addAll(messages.get(iterator.next()));
				for(String message : list) Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
			}

		}.runTaskTimer(this, 0, time*20L);;
		taskid = task.getTaskId();
	}
}
