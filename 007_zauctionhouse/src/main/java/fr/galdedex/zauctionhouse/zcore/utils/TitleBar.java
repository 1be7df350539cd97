package fr.galdedex.zauctionhouse.zcore.utils;

import org.bukkit.entity.Player;

public class TitleBar {

	public static void sendFullTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}

}
