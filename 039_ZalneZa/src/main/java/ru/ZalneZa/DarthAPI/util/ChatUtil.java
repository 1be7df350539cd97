package ru.ZalneZa.DarthAPI.util;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;

public class ChatUtil {

	/**
	 * Text with &amp; colour codes as a chat component.
	 */
	public static TextComponent toTextComponent(String text) {
		return new TextComponent(ChatColor.translateAlternateColorCodes('&', text));
	}
}
