/*
 * Switches whether a player's rank prefix is shown in chat. After the player-only check, the
 * "destroyrank.prefix" permission check and the "prefix" cooldown check, it finds the sender's
 * RankPlayer. It then sets the record's chat-prefix flag from the toggle argument and reports the
 * resulting state.
 */
package me.norrarel.destroyrank.commands;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdPrefix {

    private static final String PERM = "destroyrank.prefix";

    /**
     * toggle is matched ignoring case. "on" and "off" set the flag explicitly, and any other text
     * flips it.
     */
    public static void prefix(CommandSender sender, String toggle) {

        final DestroyRank plugin = DestroyRank.getInstance();
        final Messages messages = plugin.messages;
        final CooldownCommand cooldown = plugin.cooldown;

        if (!(sender instanceof Player)) {
            sender.sendMessage(messages.getMessage("command_only_available_players"));
            return;
        }

        final Player player = (Player) sender;
        final String nickname = player.getName();

        if (!player.hasPermission(PERM)) {
            player.sendMessage(messages.getMessage("not_have_permission")
                    .replace("{SENDER}", nickname));
            return;
        }

        if (cooldown.hasCooldown(player, "prefix")) {
            player.sendMessage(messages.getMessage("cooldown_command")
                    .replace("{SENDER}", nickname));

            return;
        }

        // Recorded before the record lookup and the toggle, so a missing record or an "already"
        // reply still consumes the cooldown.
        cooldown.addCooldown(player, "prefix");

        final RankPlayer player_rank = plugin.players.get(nickname.toLowerCase());

        if (player_rank == null) {
            player.sendMessage(messages.getMessage("self_not_found")
                    .replace("{SENDER}", nickname));
            return;
        }

        switch (toggle.toLowerCase()) {

            case "on":

                // Asking for the state that is already set sends an already.* message and returns
                // before the final report.
                if (player_rank.isChatPrefix()) {
                    player.sendMessage(messages.getMessage("commands.prefix.already.true")
                            .replace("{SENDER}", nickname));
                    return;
                }
                player_rank.setChatPrefix(true);
                break;
            case "off":

                if (!player_rank.isChatPrefix()) {
                    player.sendMessage(messages.getMessage("commands.prefix.already.false")
                            .replace("{SENDER}", nickname));
                    return;
                }
                player_rank.setChatPrefix(false);
                break;
            default:
                player_rank.setChatPrefix(!player_rank.isChatPrefix());
        }


        // The key is chosen from the flag after the change. For example, flipping a false flag
        // reports commands.prefix.true.
        player.sendMessage(messages.getMessage(
                player_rank.isChatPrefix() ? "commands.prefix.true" : "commands.prefix.false")
                .replace("{SENDER}", nickname)
        );

    }

}
