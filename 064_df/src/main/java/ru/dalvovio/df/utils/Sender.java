/*
 * Sends text with & colour codes translated, either to a player or to the server console.
 */
package ru.dalvovio.df.utils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Sender {

	public static void playerMessage(Player player, String message) {
		player.sendMessage(StringUtils.replaceColor(message));
	}

	public static void playerMessage(Player player, List<String> messages) {
		for (String string : messages) {
			Sender.playerMessage(player, string);
		}
	}

	public static void sendMessage(String message) {
		Bukkit.getConsoleSender().sendMessage(StringUtils.replaceColor(message));
	}

	public static void sendError(String  message) {
		// The &4 prefix colours the whole error dark red.
		Bukkit.getConsoleSender().sendMessage(StringUtils.replaceColor("&4" + message));
	}
	
	/**
	 * Returns a fresh builder on each call, so callers can append to it without affecting one
	 * another.
	 */
	public static StringBuilder getPrefix() {
		return new StringBuilder("&a[DestroyFunctions] ");
	}

}
