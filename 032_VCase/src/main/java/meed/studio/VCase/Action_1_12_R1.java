package meed.studio.VCase;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.entity.Player;

public class Action_1_12_R1 implements Action {
	@Override
	public void sendActionBar(Player player, String message) {
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
	}
	@Override
	public void sendTitle(Player player, String title, String subtitle) {
		player.sendTitle(title, subtitle, 10, 70, 20);
	}
}
