/*
 * Message helpers for commands and kills: a page-number error chosen by sender type, a pluralised
 * remaining-wins phrase, and the kill threshold of the next rank.
 */
package me.norrarel.destroyrank;

import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Utils {
    /**
     * senderPlayer must be true only when sender is a Player, since that branch casts it.
     */
    public static void msgNumPageError(CommandSender sender, boolean senderPlayer) {
        Messages messages = DestroyRank.getInstance().messages;
        if (senderPlayer)
            sender.sendMessage(messages.getMessage("num_page_error.player").replace("{SENDER}", ((Player) sender).getName()));
        else
            sender.sendMessage(messages.getMessage("num_page_error.console"));
    }

    public static String getRemainsWin(int remains_win) {
        Messages messages = DestroyRank.getInstance().messages;
        String str_remains_win = String.valueOf(remains_win);
        // formatPlural picks one of the three forms by count. Each form already has {WIN} replaced
        // with the number.
        return StringUtils.formatPlural(remains_win,
                messages.getMessage("commands.info.plural.win_1").replace("{WIN}", str_remains_win),
                messages.getMessage("commands.info.plural.win_2").replace("{WIN}", str_remains_win),
                messages.getMessage("commands.info.plural.win_5").replace("{WIN}", str_remains_win));
    }

    public static int getKillsNextRank(int current_kills) {
        int nextrankkills = 0;
        // Returns the first key, in the ranks map's iteration order, that is above current_kills.
        // E.g. keys 0, 10, 50 with 12 kills gives 50. A result of 0 means none is higher, which
        // Listen treats as the maximum rank.
        for (int tmp : DestroyRank.getInstance().ranks.keySet()) {
            if (current_kills <= tmp - 1) {
                nextrankkills = tmp;
                break;
            }
        }
        return nextrankkills;
    }
}
