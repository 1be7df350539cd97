/*
 * Plugin entry point. On enable it sets up the economy through VaultAPI and the points service
 * through PlayerPointsAPI, and disables itself if either setup fails. Otherwise it registers the
 * three menu listeners, the armor effect listener and the trusteffect command executor.
 */
package ru.cynono.effect;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.cynono.command.CEffect;
import ru.cynono.effect.listener.LEffect;
import ru.cynono.inventory.impl.listeners.LBuyGui;
import ru.cynono.inventory.impl.listeners.LMainGui;
import ru.cynono.inventory.impl.listeners.LSelectGui;
import ru.cynono.playerpoints.PlayerPointsAPI;
import ru.cynono.vault.VaultAPI;

public class TrustEffect extends JavaPlugin {
	@Override
	public void onEnable() {
		if (!VaultAPI.setupEconomy()) {
			this.getLogger().info("The plugin needs a vault to work");
			this.setEnabled(false);
			// Returning right after setEnabled(false) keeps listeners and the command from being
			// registered on a disabled plugin.
			return;
		}

		if (!PlayerPointsAPI.setupPlayerPoints()) {
			this.getLogger().info("The plugin needs a playerpoints to work");
			this.setEnabled(false);
			return;
		}

		getServer().getPluginManager().registerEvents(new LBuyGui(), this);
		getServer().getPluginManager().registerEvents(new LMainGui(), this);
		getServer().getPluginManager().registerEvents(new LSelectGui(), this);
		getServer().getPluginManager().registerEvents(new LEffect(), this);
		getCommand("trusteffect").setExecutor(new CEffect());
		Bukkit.getConsoleSender().sendMessage("§r[" + JavaPlugin.getProvidingPlugin(this.getClass()).getName() + "] §rResource leaked on §fHightLeak Forum §r| Thanks for using us!");
	}
}
