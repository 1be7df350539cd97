/*
 * Catches /plugins and /pl from players who lack umsg.admin, cancels the command and instead
 * replies with the Plugins names that Main loaded, with their count.
 */
package ru.zenvevex.ultramessage;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class MessageListener implements Listener{

	private Main main;

	public MessageListener(Main main) {
		this.main = main;
		main.getServer().getPluginManager().registerEvents(this, main);
	}

	@EventHandler
	public void onMessage(PlayerCommandPreprocessEvent e) {
		if(e.getPlayer().hasPermission("umsg.admin")) return;
		String[] message = e.getMessage().split(" ");
		if(!message[0].equalsIgnoreCase("/plugins") && !message[0].equalsIgnoreCase("/pl")) return;
		e.setCancelled(true);
		String pluginNames = "";
		for(String pl: main.plugins) {
			// The first name gets no leading comma, and an empty list yields "Plugins (0): " with
			// no names.
			if(pluginNames.equals("")) pluginNames = "&a" + pl;
			else pluginNames += "&f, &a" + pl;
		}
		e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&fPlugins (" + main.plugins.size() + "): " + pluginNames));

	}
}
