package me.norrarel.dscore.libs;

import org.bukkit.plugin.Plugin;

/**
 * The messages of the older library, read from the named file of the plug-in's data folder.
 */
public class Messages extends me.norrarel.destroycore.libs.Messages {

	public Messages(Plugin plugin, String file_name) {
		super(plugin, file_name);
	}
}
