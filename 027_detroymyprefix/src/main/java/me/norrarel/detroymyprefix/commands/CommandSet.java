/*
 * Validates and applies a custom prefix typed by the player. After the console, permission and
 * "set" cooldown checks, the raw text is trimmed and normalised: & becomes §, repeated §, _ and -
 * are collapsed, _ and - turn into spaces, and §n/§k codes and trailing § are dropped. The result
 * is accepted only if at most 16 characters remain, and then goes to the in-memory record, the
 * database and the nametag.
 */
package me.norrarel.detroymyprefix.commands;

import ca.wacos.nametagedit.NametagAPI;

import me.norrarel.detroymyprefix.DestroyMyPrefix;
import me.norrarel.detroymyprefix.PrefixPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSet {

    private static final String PERM = "selfprefix.prefix";

    public static void set(CommandSender sender, String prefix) {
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

        if (cooldown.hasCooldown(player, "set")) {
            player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
            return;
        }

        cooldown.addCooldown(player, "set");

        PrefixPlayer ppl = plugin.players.get(nickname.toLowerCase());
        // A missing record does not stop the command here: the text is still checked, and the
        // record is looked up again at the length check, which reports the missing entry. Only an
        // existing record with the prefix off is rejected.
        if (ppl == null || ppl.getPrefixEnable()) {
            prefix = prefix.trim();
            // Commands passes "" for a bare "/prefix set", which ends here.
            if (prefix.isEmpty()) {
                sender.sendMessage("Префикс пуст.");
                return;
            }
            // убираем лишнее
            prefix = prefix.replace("%", "");
            // заменяем & на §
            prefix = prefix.replace("&", "§");
            // убираем повторяющиеся §
            while(prefix.contains("§§")) {
                prefix = prefix.replace("§§", "§");
            }
            while (prefix.contains("__")) {
                prefix = prefix.replace("__", "_");
            }
            prefix = prefix.replace("_", " ");
            while (prefix.contains("--")) {
                prefix = prefix.replace("--", "-");
            }
            prefix = prefix.replace("-", " ");
            // убираем ненужные §
            prefix = prefix.replace("§n", "");
            prefix = prefix.replace("§N", "");
            prefix = prefix.replace("§k", "");
            prefix = prefix.replace("§K", "");
            // убираем § в конце
            while (prefix.endsWith("§")) { prefix = prefix.substring(0, prefix.length()-1); }
            // проверяем длину префикса
            if (prefix.length() <= 16) {
                ppl = plugin.players.get(nickname.toLowerCase());
                if (ppl != null) {
                    ppl.setPrefix(prefix);
                    plugin.database.setPrefix(ppl.getId(), prefix);
                    NametagAPI.setPrefix(nickname, prefix);
                    player.sendMessage("§2Префикс успешно изменён");
                } else {
                    player.sendMessage("§4Вас нет в базе данных. Перезайдите на сервер.");
                }
            } else {
                player.sendMessage("§4Длина префикса больше допустимой! (§c16 §4символов)");
            }
        } else {
            sender.sendMessage("§4У вас выключен префикс. Сначала включите его командой §d/prefix on");
        }
    }
}
