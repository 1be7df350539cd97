/*
 * Fills in PlaceholderAPI placeholders in text for the given player.
 */
package ru.cynono.salary;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class Placeholder {
	public static String replacePlaceHolder(Player p, String s) {
		return PlaceholderAPI.setPlaceholders(p, s);
	}
}
