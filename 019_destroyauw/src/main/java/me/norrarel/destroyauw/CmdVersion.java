/*
 * Sends the plugin name and version from the plugin description, formatted through the
 * version_format message. Players need operator status and no active "version" cooldown, while the
 * console gets the message with no checks.
 */
package me.norrarel.destroyauw;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdVersion {

    public static void version(CommandSender sender) {

        DestroyAUW plugin = DestroyAUW.getInstance();
        Messages messages = plugin.messages;
        CooldownCommand cooldown = plugin.cooldown;

        if (sender instanceof Player) {
            Player player = (Player) sender;
            String nickname = player.getName();

            if (!player.isOp()) {
                player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
                return;
            }

            if (cooldown.hasCooldown(player, "version")) {
                player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
                return;
            }

            cooldown.addCooldown(player, "version");
        }

        // {PLUGIN_NAME} and {VERSION} are filled into the configured message, so the layout of the
        // output is set by the messages file, not here.
        sender.sendMessage(messages.getMessage("commands.version.version_format")
                .replace("{PLUGIN_NAME}", plugin.getName())
                .replace("{VERSION}", plugin.getDescription().getVersion())
        );

    }
}
