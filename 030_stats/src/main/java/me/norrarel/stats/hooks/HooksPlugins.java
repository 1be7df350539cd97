package me.norrarel.stats.hooks;

import com.earth2me.essentials.Essentials;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.dsclans.DsClans;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Подключение к другим плагинам: каждый метод возвращает включённый плагин или null.
 */
public class HooksPlugins {

	private static Plugin hook(String name) {
		Plugin plugin = Bukkit.getPluginManager().getPlugin(name);
		return plugin != null && plugin.isEnabled() ? plugin : null;
	}

	public static Essentials hookEssentials() {
		return (Essentials) hook("Essentials");
	}

	public static DestroyRank hookRankPlugin() {
		return (DestroyRank) hook("DestroyRank");
	}

	public static DsClans hookDestroyClans() {
		return (DsClans) hook("DestroyClans");
	}

	public static WorldGuardPlugin hookWorldGuard() {
		return (WorldGuardPlugin) hook("WorldGuard");
	}
}
