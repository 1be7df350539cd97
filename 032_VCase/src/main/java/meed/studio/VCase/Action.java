package meed.studio.VCase;

import org.bukkit.entity.Player;

// Version-specific sends: action bar and title.
public interface Action {
	void sendActionBar(Player player, String message);
	void sendTitle(Player player, String title, String subtitle);
}
