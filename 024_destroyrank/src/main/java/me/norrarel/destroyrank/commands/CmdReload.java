/*
 * Guards the plugin reload command, then hands off to DestroyRank.reloadPlugin and passes the
 * sender along.
 */
package me.norrarel.destroyrank.commands;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdReload {

    private static final String PERM = "destroyrank.reload";

    public static void reload(CommandSender sender) {

        final DestroyRank plugin = DestroyRank.getInstance();
        final Messages messages = plugin.messages;
        final CooldownCommand cooldown = plugin.cooldown;

        // Only players are checked for the "destroyrank.reload" permission and the "reload"
        // cooldown, so the console reloads without either check.
        if (sender instanceof Player) {

            Player player = (Player) sender;

            final String nickname = player.getName();

            if (!player.hasPermission(PERM)) {
                player.sendMessage(messages.getMessage("not_have_permission")
                        .replace("{SENDER}", nickname));
                return;
            }

            if (cooldown.hasCooldown(player, "reload")) {
                player.sendMessage(messages.getMessage("cooldown_command")
                        .replace("{SENDER}", nickname));

                return;
            }

            // Recorded only after both checks pass, just before the reload runs.
            cooldown.addCooldown(player, "reload");

        }

        DestroyRank.getInstance().reloadPlugin(sender);

    }

}
