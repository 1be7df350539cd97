/*
 * Handles the reload subcommand by delegating to the plugin's reloadPlugin after gating players on
 * operator status and a "reload" cooldown; the console skips both checks and reloads straight
 * away.
 */
package me.norrarel.destroyauw;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdReload {

    public static void reload(CommandSender sender) {

        DestroyAUW plugin = DestroyAUW.getInstance();
        Messages messages = plugin.messages;
        CooldownCommand cooldown = plugin.cooldown;

        if (sender instanceof Player) {
            Player player = (Player) sender;
            String nickname = player.getName();

            // Player access here depends on operator status, not on the destroyauw.use permission
            // the item commands check.
            if (!player.isOp()) {
                player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
                return;
            }

            if (cooldown.hasCooldown(player, "reload")) {
                player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
                return;
            }

            cooldown.addCooldown(player, "reload");
        }

        plugin.reloadPlugin(sender);
    }
}
