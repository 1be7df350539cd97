/*
 * Prints every configured rank to the sender as a framed list: a centered header carrying the rank
 * count, one line per rank, then a closing base line. Player senders need the list permission and
 * a free cooldown, while console senders skip both checks.
 */
package me.norrarel.destroyrank.commands;

import java.util.TreeMap;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.Rank;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdAdminList {
  private static final String PERM = "destroyrank.admin.list";

  public static void list(CommandSender sender) {
    DestroyRank plugin = DestroyRank.getInstance();

    Messages messages = plugin.messages;
    CooldownCommand cooldown = plugin.cooldown;
    TreeMap<Integer, Rank> ranks = plugin.ranks;

    boolean senderPlayer = sender instanceof Player;
    String nickname = "";

    if (senderPlayer) {
      Player player = (Player) sender;
      nickname = player.getName();

      if (!player.hasPermission(PERM)) {
        player.sendMessage(messages.getMessage("not_have_permission").replace("{SENDER}", nickname));
        return;
      }

      if (cooldown.hasCooldown(player, "admin_list")) {
        player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
        return;
      }

      cooldown.addCooldown(player, "admin_list");
    }

    sender.sendMessage(StringUtils.getCenterText(messages.getMessage("base_line"), messages.getMessage("commands.admin.list.header")
      .replace("{RANKS_COUNT}", String.valueOf(ranks.size()))));

    // Ranks are listed in ascending threshold order because the map is a TreeMap. Each key is the
    // kill count needed for that rank; it fills {WIN} in all three plural variants before
    // formatPlural picks one for the line.
    for (int key : ranks.keySet()) {
      String str_key = String.valueOf(key);
      Rank rank = ranks.get(key);
      sender.sendMessage(messages.getMessage("commands.admin.list.list")
        .replace("{RANK_ID}", rank.getId()).replace("{RANK_NAME}", rank.getRankName())
        .replace("{PLURAL_WIN}", StringUtils.formatPlural(key,
          messages.getMessage("commands.admin.list.plural.win_1").replace("{WIN}", str_key),
          messages.getMessage("commands.admin.list.plural.win_2").replace("{WIN}", str_key),
          messages.getMessage("commands.admin.list.plural.win_5").replace("{WIN}", str_key))));
    }

    // This closing line matches the base line the header was centered on.
    sender.sendMessage(messages.getMessage("base_line"));
  }
}
