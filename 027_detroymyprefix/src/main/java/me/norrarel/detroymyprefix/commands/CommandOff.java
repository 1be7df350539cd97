/*
 * Turns a player's own prefix off. Console senders, players without the shared permission and
 * players still under the "off" cooldown are stopped first. For the rest, the player's record is
 * taken from the plugin's lowercase-keyed map and, only when the prefix is currently enabled,
 * updated in memory, on the nametag and in the database.
 */
package me.norrarel.detroymyprefix.commands;

import ca.wacos.nametagedit.NametagAPI;

import me.norrarel.detroymyprefix.DestroyMyPrefix;
import me.norrarel.detroymyprefix.PrefixPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandOff {

    private static final String PERM = "selfprefix.prefix";

    public static void prefixoff(CommandSender sender) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Только из игры.");
            return;
        }

        DestroyMyPrefix plugin = DestroyMyPrefix.getInstance();
        Messages messages = plugin.messages;
        CooldownCommand cooldown = plugin.cooldown;

        Player player = (Player) sender;
        final String nickname = player.getName();

        if (!player.hasPermission(PERM)) {
            player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
            return;
        }

        if (cooldown.hasCooldown(player, "off")) {
            player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }

        // The cooldown starts before the lookup, so it is spent even when the player is missing or
        // the prefix is already off.
        cooldown.addCooldown(player, "off");

        PrefixPlayer ppl = plugin.players.get(nickname.toLowerCase());
        if (ppl != null) {
            if (ppl.getPrefixEnable()) {
                ppl.setPrefixEnable(false);
                // The saved prefix text stays in ppl, and only the shown tag becomes the bare §7
                // code, so CommandOn can put the old prefix back.
                NametagAPI.setPrefix(nickname, "§7");
                plugin.database.setEnablePrefix(ppl.getId(), false);
                player.sendMessage("§2Префикс успешно убран.");
            } else {
                player.sendMessage("§cВы не включали себе префикс!");
            }
        } else {
            player.sendMessage("§4Вас нет в базе данных. Перезайдите на сервер.");
        }
    }
}
