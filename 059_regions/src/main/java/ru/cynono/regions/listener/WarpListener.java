/*
 * Blocks warp-creation commands, plain or namespaced, for players in a blacklisted world who lack
 * regions.warp.bypass, and tells them the message stored under that world's warp key.
 */
package ru.cynono.regions.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import ru.cynono.regions.Utils;

public class WarpListener implements Listener
{
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e)
	{
		String command = commandOf(e.getMessage());
		if (!Utils.startsWithIgnoreCase(command, "/setwarp") &&
                !Utils.startsWithIgnoreCase(command, "/createwarp") &&
                !Utils.startsWithIgnoreCase(command, "/ecreatewarp") &&
                !Utils.startsWithIgnoreCase(command, "/esetwarp")) {
            return;
        }
        Player player = e.getPlayer();
	    // Keys of the blacklist section are world names compared case-insensitively; the section
	    // must exist, since getKeys is called on it directly, and the loop does not stop at the
	    // first match.
	    for (String blacklist : Utils.getConfigurationSection("blacklist").getKeys(false))
        {
            if (player.getWorld().getName().equalsIgnoreCase(blacklist) &&
                    !player.hasPermission("regions.warp.bypass")) {
                Utils.sendMessage(player, "blacklist." + blacklist + ".warp");
                e.setCancelled(true);
            }
	    }
	}

	private static String commandOf(String message)
	{
		int end = message.indexOf(' ');
		String label = end < 0 ? message : message.substring(0, end);
		int colon = label.indexOf(':');
		// Slicing from the colon keeps the arguments, so "/x:setwarp spawn" yields "/setwarp
		// spawn".
		return colon < 0 ? message : "/" + message.substring(colon + 1);
	}
}
