/*
 * Runs the server's save-all command on a repeating synchronous timer, broadcasting a message
 * before and after each save, and cancels its tasks on disable.
 */
package ru.dalvovio;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class LuckySave extends JavaPlugin {
	
	@Override
	public void onDisable() {
		// Cancels every task this plugin scheduled, so the save timer stops when the plugin is
		// disabled.
		Bukkit.getScheduler().cancelTasks(this);
	}

	@Override
	public void onEnable() {
		// Save the world every 6000 ticks (5 minutes), first run after the same delay
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

			@Override
			public void run() {
                Bukkit.broadcastMessage("Сохранение мира...");
				// Dispatched as the console sender; the second broadcast follows as soon as
				// dispatch returns.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "save-all");
				Bukkit.broadcastMessage("Мир успешно сохранён");
			}
			
		}, 6000L, 6000L);
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
        Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}

}
