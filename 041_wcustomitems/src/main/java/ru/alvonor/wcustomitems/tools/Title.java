package ru.alvonor.wcustomitems.tools;

import org.bukkit.entity.Player;

public class Title {
	public static void sendTitle(Player player, String title) {
		player.sendTitle(title, "", 10, 70, 20);
	}
}
