/*
 * Loads the plugin settings into static fields, registers the chat listener and starts a repeating
 * task that advances a shared seconds counter and clears expired chat cooldowns. The listener
 * stores each cooldown as an expiry value of that counter, which this task later compares and
 * removes.
 */
package ru.DorveNor.lattychat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import ru.DorveNor.lattychat.datas.Configs;
import ru.DorveNor.lattychat.listeners.PlayerListener;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		new Configs(getConfig());
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
		// Runs every 20 ticks, about once a second, after a 20-tick delay. For example, an entry
		// written at timer 5 holds expiry 8 and is removed on the pass where timer has reached 8.
		new BukkitRunnable() {
			@Override
			public void run() {
				// remove players from cooldown
				List<String> remover = new ArrayList<>();
				PlayerListener.getCooldowns().forEach((name, cooldown) -> {
					if (timer >= cooldown) {
						remover.add(name);
					}
				});
				// Expired names are gathered first and removed afterwards, and only then does the
				// counter advance.
				remover.forEach(PlayerListener.getCooldowns()::remove);
				timer++;
			}
		}.runTaskTimer(this, 20, 20);
		Bukkit.getConsoleSender().sendMessage(
				"§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
		Bukkit.getConsoleSender().sendMessage(
				"§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}

	@Override
	public void onDisable() {
		HandlerList.unregisterAll(this);
		Bukkit.getScheduler().cancelTasks(this);
	}
	
	/**
	 * Seconds counted by the task since it started, read by the listener to compute cooldown
	 * expiry.
	 */
	private static long timer;
	
	public static long getTimer() {
		return timer;
	}
	
}
