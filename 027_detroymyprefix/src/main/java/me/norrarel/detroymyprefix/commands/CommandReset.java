/*
 * Resets a player's own prefix to the default. After the console, permission and "reset" cooldown
 * checks, it clears the stored prefix text and marks the prefix enabled, whatever its previous
 * state, both in the in-memory record and in the database. The nametag is blanked at once, and
 * NametagEdit's handler is asked to apply the player's tag again one tick later.
 */
package me.norrarel.detroymyprefix.commands;

import ca.wacos.nametagedit.NametagAPI;
import ca.wacos.nametagedit.NametagEdit;

import me.norrarel.detroymyprefix.DestroyMyPrefix;
import me.norrarel.detroymyprefix.PrefixPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CommandReset {

    private static final String PERM = "selfprefix.prefix";

    public static void reset(CommandSender sender) {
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

        if (cooldown.hasCooldown(player, "reset")) {
            player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }

        // This is set before the lookup, so the cooldown also applies when the record is missing.
        cooldown.addCooldown(player, "reset");

        PrefixPlayer ppl = plugin.players.get(nickname.toLowerCase());
        if (ppl != null) {
            ppl.setPrefixEnable(true);
            ppl.setPrefix("");
            NametagAPI.setPrefix(nickname, "");
            // runTaskLater(plugin, 1) delays the reapply by one server tick, until after this
            // command has finished and the empty prefix is in place; the player reference is
            // captured by the anonymous runnable.
            new BukkitRunnable() {
                @Override
                public void run() {
                    // заново применяем тег игрока на следующем тике
                    NametagEdit.getInstance().getNteHandler().applyTagToPlayer(player);
                }
            }.runTaskLater(plugin, 1);
            plugin.database.setPrefix(ppl.getId(), "");
            plugin.database.setEnablePrefix(ppl.getId(), true);
            player.sendMessage("§2Префикс успешно восстановлен");
        } else {
            player.sendMessage("§4Вас нет в базе данных. Перезайдите на сервер.");
        }
    }
}
