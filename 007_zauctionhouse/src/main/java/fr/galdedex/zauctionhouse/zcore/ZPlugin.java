package fr.galdedex.zauctionhouse.zcore;

import fr.galdedex.zauctionhouse.listener.AdapterListener;
import fr.galdedex.zauctionhouse.listener.ListenerAdapter;
import fr.galdedex.zauctionhouse.zcore.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.black_ixx.playerpoints.PlayerPoints;
import org.black_ixx.playerpoints.PlayerPointsAPI;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Base of the plugin: persistence, logger, listener adapters and hooks to other plugins
 */
public abstract class ZPlugin extends JavaPlugin {

	private static ZPlugin plugin;
	private final Logger log = new Logger();
	private final List<ListenerAdapter> listenerAdapters = new ArrayList<>();
	private Persist persist;

	public ZPlugin() {
		plugin = this;
	}

	public static ZPlugin z() {
		return plugin;
	}

	protected void preEnable() {
		getDataFolder().mkdirs();
		persist = new Persist(this);
		getServer().getPluginManager().registerEvents(new AdapterListener(this), this);
	}

	protected void addListener(ListenerAdapter adapter) {
		listenerAdapters.add(adapter);
	}

	public List<ListenerAdapter> getListenerAdapters() {
		return listenerAdapters;
	}

	public Persist getPersist() {
		return persist;
	}

	public Logger getLog() {
		return log;
	}

	public PlayerPointsAPI getPlayerPointsAPI() {
		return ((PlayerPoints) getServer().getPluginManager().getPlugin("PlayerPoints")).getAPI();
	}

	public boolean isHookAdvenceEnchant() {
		return getServer().getPluginManager().isPluginEnabled("AdvancedEnchantments");
	}

	public boolean isHookLang() {
		return getServer().getPluginManager().isPluginEnabled("LangUtils");
	}

}
