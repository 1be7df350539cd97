/*
 * Logs the plugin name and version to the server log by filling the placeholders of the configured
 * version format message.
 */
package me.norrarel.destroywipe.commands;

import me.norrarel.destroywipe.DestroyWipe;

public class CommandVersion {
    public static void version() {
        DestroyWipe instance = DestroyWipe.getInstance();
        instance.getLogger().info(instance.messages.getMessage("commands.version.version_format")
                .replace("{PLUGIN_NAME}", instance.getName())
                .replace("{VERSION}", instance.getDescription().getVersion()));
    }
}
