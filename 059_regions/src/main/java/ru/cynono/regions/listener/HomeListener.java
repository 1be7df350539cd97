/*
 * Cancels home-creation commands, including namespaced forms, when the player stands in a world
 * listed under the config's blacklist section and lacks regions.home.bypass, and sends the message
 * configured for that world.
 */
package ru.cynono.regions.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import ru.cynono.regions.Utils;

public class HomeListener implements Listener
{
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e)
	{
		String command = commandOf(e.getMessage());
		// These are prefix tests, so longer labels that begin with these letters, such as
		// /sethomes, are caught too.
		if (!Utils.startsWithIgnoreCase(command, "/sethome") &&
                !Utils.startsWithIgnoreCase(command, "/createhome") &&
                !Utils.startsWithIgnoreCase(command, "/esethome") &&
                !Utils.startsWithIgnoreCase(command, "/ecreatehome")) {
            return;
        }
		Player player = e.getPlayer();
		for (String blacklist : Utils.getConfigurationSection("blacklist").getKeys(false))
        {
            if (player.getWorld().getName().equalsIgnoreCase(blacklist) &&
                    !player.hasPermission("regions.home.bypass")) {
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
		// Strips a namespace from the label, so "/plugin:sethome a" becomes "/sethome a"; if there
		// is no colon before the first space, the message is returned unchanged.
		return colon < 0 ? message : "/" + message.substring(colon + 1);
	}
}
