/*
 * Blocks region commands for players in a blacklisted world who lack regions.world.bypass, but
 * only where that world has a regions message configured, which is then sent to them.
 */
package ru.cynono.regions.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import ru.cynono.regions.Utils;

public class WorldListener implements Listener
{
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e)
	{
		String command = commandOf(e.getMessage());
		// These are prefix tests, so "/regions" and any label beginning with "/rg" are caught as
		// well.
		if (!Utils.startsWithIgnoreCase(command, "/rg") &&
                !Utils.startsWithIgnoreCase(command, "/region")) {
            return;
        }
		Player player = e.getPlayer();
		for (String blacklist : Utils.getConfigurationSection("blacklist").getKeys(false))
        {
            if (player.getWorld().getName().equalsIgnoreCase(blacklist) &&
                    !player.hasPermission("regions.world.bypass")) {
                // only block when a message is configured for this world
                if (Utils.getString("blacklist." + blacklist + ".regions") != null) {
                    // getString has just returned non-null for this key with the same empty
                    // arguments, so this format succeeds.
                    Utils.sendMessage(player, "blacklist." + blacklist + ".regions");
                    e.setCancelled(true);
                }
            }
	    }
	}

	private static String commandOf(String message)
	{
		int end = message.indexOf(' ');
		String label = end < 0 ? message : message.substring(0, end);
		int colon = label.indexOf(':');
		return colon < 0 ? message : "/" + message.substring(colon + 1);
	}
}
