/*
 * Wires the plugin up when it is enabled: it hands itself to Tools, loads configuration through
 * Utils, binds the reward command to Execute, listens for joins and registers a PlaceholderAPI
 * hook named wrewards. Cooldowns are keyed by player name, so the hook and the join handler share
 * Cooldown's state.
 */
package ru.alvonor.wrewards;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderHook;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wrewards.tools.Logger;
import ru.alvonor.wrewards.tools.Tools;
import ru.alvonor.wrewards.tools.Utils;

public class Main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		Tools.setInstance(this);
		Utils.getConfig();
		// Throws NullPointerException if reward is not declared in the plugin descriptor, since
		// getCommand then returns null.
		getCommand("reward").setExecutor(new Execute());
		getServer().getPluginManager().registerEvents(this, this);
		PlaceholderAPI.registerPlaceholderHook("wrewards", new PlaceholderHook() {
			@Override
			public String onRequest(OfflinePlayer offlinePlayer, String params) {
				// Offline or null players get null, so the placeholder is left unresolved.
				if (offlinePlayer == null || !offlinePlayer.isOnline()) return null;
				return onPlaceholderRequest(offlinePlayer.getPlayer(), params);
			}
			
			@Override
			public String onPlaceholderRequest(Player player, String params) {
				// Only the cooldown parameter is answered; any other parameter returns null.
				if (params.equals("cooldown")) return Utils.format(Cooldown.getCooldown(player.getName()));
				return null;
			}
		});
		Logger.info("Плагин успешно включён, создатель плагина PluginMaker - author-page.example");
		Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
		Bukkit.getConsoleSender().sendMessage("\u00a7r[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "] \u00a7rResource leaked on \u00a7fHightLeak Forum \u00a7r| Thanks for using us!");
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Each join restarts the cooldown unless the player holds wrewards.cooldown.
		if (!e.getPlayer().hasPermission("wrewards.cooldown")) Cooldown.addCooldown(e.getPlayer().getName());
	}
}
