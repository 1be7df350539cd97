/*
 * Plugin entry point that stores itself in a static field, writes the default config if none
 * exists, and registers the Fix listener. When setting.wecrashfix is on, it also adds a
 * ProtocolLibrary listener that cancels client tab-complete packets whose text exceeds 50
 * characters. Static getters expose the protocol manager to other code.
 */
package org.tormedex;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
	public static Main instance;

	private static Main plugin;

	private static ProtocolManager manager;

	@Override
	public void onEnable() {
		// Must come before registering Fix, whose handlers read the config through this field.
		instance = this;
		// Runs before any config read, so missing keys fall back to the bundled defaults.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new Fix(), this);
		if (instance.getConfig().getBoolean("setting.wecrashfix")) {
			manager = ProtocolLibrary.getProtocolManager();
			// LOWEST priority makes this listener see the packet before higher-priority listeners.
			manager.addPacketListener(new PacketAdapter(this, ListenerPriority.LOWEST, new PacketType[] { PacketType.Play.Client.TAB_COMPLETE }) {
				public void onPacketReceiving(final PacketEvent event) {
					final PacketContainer packet = event.getPacket();
					// The first string field of the packet is the text the client asks to
					// complete.
					final String text = packet.getStrings().read(0);
					// Drop overly long tab-complete requests before the server handles them
					if (text.length() > 50) {
						event.getPlayer().sendMessage(ChatColor.RED + "TabComplete TOOOOOOOO Long!");
						event.setCancelled(true);
					}
				}
			});
		}

		// Prints a banner line to the console, identical to the next line.
		Bukkit.getConsoleSender().sendMessage("§r" + "[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "]" + " " + "§r" + "Resource leaked on §fHightLeak Forum" + " " + "§r" + "| Thanks for using us!");
		Bukkit.getConsoleSender().sendMessage("§r" + "[" + JavaPlugin.getProvidingPlugin(getClass()).getName() + "]" + " " + "§r" + "Resource leaked on §fHightLeak Forum" + " " + "§r" + "| Thanks for using us!");
	}

	public static Main getPlugin() {
		return plugin;
	}

	/**
	 * Null unless setting.wecrashfix was true when the plugin was enabled.
	 */
	public static ProtocolManager getManager() {
		return manager;
	}
}
