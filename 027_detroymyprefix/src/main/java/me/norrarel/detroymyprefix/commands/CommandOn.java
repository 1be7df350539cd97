/*
 * Switches a player's own prefix back on, mirroring the off command. After the console, permission
 * and "on" cooldown checks, a player whose record exists and whose prefix is disabled gets the
 * flag set in memory and in the database. The stored prefix text is then shown on the nametag
 * again.
 */
package me.norrarel.detroymyprefix.commands;

import ca.wacos.nametagedit.NametagAPI;

import me.norrarel.detroymyprefix.DestroyMyPrefix;
import me.norrarel.detroymyprefix.PrefixPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandOn {

    private static final String PERM = "selfprefix.prefix";

    public static void prefixon(CommandSender sender) {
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

        if (cooldown.hasCooldown(player, "on")) {
            player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }

        // This starts before the lookup, so a missing record or an already enabled prefix still
        // costs the cooldown.
        cooldown.addCooldown(player, "on");

        PrefixPlayer ppl = plugin.players.get(nickname.toLowerCase());
        if (ppl != null) {
            if (!ppl.getPrefixEnable()) {
                ppl.setPrefixEnable(true);
                // The text comes from ppl, which the off command left unchanged, so no database
                // read is needed to restore it.
                NametagAPI.setPrefix(nickname, ppl.getPrefix());
                plugin.database.setEnablePrefix(ppl.getId(), true);
                player.sendMessage("§2Префикс успешно включён.");
            } else {
                player.sendMessage("§cВы не выключали себе префикс!");
            }
        } else {
            player.sendMessage("§4Вас нет в базе данных. Перезайдите на сервер.");
        }
    }
}
