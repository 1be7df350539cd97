package ru.cynono.regions;

import org.bukkit.Bukkit;

/**
 * Tells whether the plugins the listeners work beside, WorldGuard and WorldEdit, are loaded.
 */
public class WorldGuardAPI
{
	public static boolean load()
	{
		return Bukkit.getPluginManager().getPlugin("WorldGuard") != null && Bukkit.getPluginManager().getPlugin("WorldEdit") != null;
	}
}
