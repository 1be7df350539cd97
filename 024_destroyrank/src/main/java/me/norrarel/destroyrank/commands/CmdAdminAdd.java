/*
 * Handles the admin command that adds a signed number of kills to a stored player record and then
 * recomputes that player's rank. The single static method checks player senders for the permission
 * and a per-command cooldown, finds the target in the plugin's shared players map, parses the
 * amount, and writes the new total and rank id back into the RankPlayer. It then reports the
 * change, with wording that depends on the sender type, on whether a player targeted themselves,
 * and on whether the stored total went down. An online target also receives its own notice.
 * Console senders skip the permission and cooldown checks.
 */
package me.norrarel.destroyrank.commands;

import java.util.TreeMap;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.Rank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.StringUtils;
import me.norrarel.dscore.libs.Utils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdAdminAdd {
  /**
   * Permission node checked only when the sender is a player; console calls never reach this
   * check.
   */
  private static final String PERM = "destroyrank.admin.add";

  /**
   * Both string arguments must be non-null. An empty target nickname or value gets an error plus
   * the usage line rather than an exception, and the value may be negative to take kills away.
   */
  public static void add(CommandSender sender, String target_nickname, String value) {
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

      // The cooldown key is shared by every call of this command from the same player.
      if (cooldown.hasCooldown(player, "admin_add")) {
        player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
        return;
      }

      // The cooldown starts before any argument is validated, so a call later rejected for an
      // empty nickname, an unknown player or a bad number still uses up the player's cooldown.
      cooldown.addCooldown(player, "admin_add");
    }

    if (target_nickname.isEmpty()) {
      if (senderPlayer) {
        sender.sendMessage(messages.getMessage("commands.admin.empty_nickname.player").replace("{SENDER}", nickname));
      } else {
        sender.sendMessage(messages.getMessage("commands.admin.empty_nickname.console"));
      }
      sender.sendMessage(messages.getMessage("commands.admin.add.usage"));
      return;
    }

    // The nickname returned here replaces the typed one, both for the lookup and for every
    // {PLAYER} placeholder below.
    target_nickname = Utils.getRealNickname(target_nickname);

    // Player records are keyed by lower-cased nickname, so the lookup ignores letter case.
    RankPlayer player_rank = plugin.players.get(target_nickname.toLowerCase());

    if (player_rank == null) {
      if (senderPlayer) {
        // A case-insensitive compare picks the self wording when a player names themselves.
        String msg = nickname.equalsIgnoreCase(target_nickname) ? "self_not_found" : "player_not_found";
        sender.sendMessage(messages.getMessage(msg).replace("{SENDER}", nickname).replace("{PLAYER}", target_nickname));
      } else {
        sender.sendMessage(messages.getMessage("console_not_found"));
      }
      return;
    }

    // The value is checked only after the target is found, so an unknown player is reported before
    // a missing amount.
    if (value.isEmpty()) {
      if (senderPlayer) {
        sender.sendMessage(messages.getMessage("commands.admin.add.empty_value.player").replace("{SENDER}", nickname));
      } else {
        sender.sendMessage(messages.getMessage("commands.admin.add.empty_value.console"));
      }
      sender.sendMessage(messages.getMessage("commands.admin.add.usage"));
      return;
    }

    try {
      // new_kills keeps the raw parsed delta for the notice messages, while kills is reused below
      // as the new total. A non-numeric or out-of-int-range value throws here, before anything is
      // stored.
      int kills, old_kills, new_kills = kills = Integer.parseInt(value);
      // Summing in long keeps the addition from overflowing before the cap: a stored 2147483000
      // plus 1000 gives 2147484000, which is clamped to 2147483647.
      kills = (int) Math.min(Integer.MAX_VALUE, (long) kills + player_rank.getKills());
      // Negative deltas can push the total below zero, so it is floored at 0; for example, 5 kills
      // plus -8 gives -3, which is stored as 0.
      if (kills < 0) kills = 0;
      // Read before setKills so the later comparisons against getKills() can tell whether the
      // stored total went down.
      old_kills = player_rank.getKills();

      player_rank.setKills(kills);

      // Fallback id used when no threshold in the ranks map is at or below the new total.
      String rankid = "default";
      int rankkey = 0;

      /** Выбор наибольшего ранга, порог которого не превышает количество убийств. */
      for (int tmp : ranks.keySet()) {
        // The TreeMap iterates thresholds in ascending order, and the loop stops at the first one
        // above kills. With thresholds 0, 10 and 50 and 37 kills, 0 and 10 are taken and 50 breaks
        // the loop, leaving rankkey at 10.
        if (kills <= (tmp - 1)) break;
        // rankkey remembers the matched threshold so the summaries can look up the rank's display
        // name again.
        rankid = ranks.get(rankkey = tmp).getId();
      }

      // The rank id is written after the kills, so both fields describe the same total.
      player_rank.setRank(rankid);

      if (senderPlayer) {
        // In the notices, {KILLS} carries the delta as typed (str_new_kills); the summaries show
        // the resulting total (str_kills).
        String str_new_kills = String.valueOf(new_kills),
          str_kills = String.valueOf(kills);
        if (nickname.equalsIgnoreCase(target_nickname)) {
          /** Уведомление отправителю, что он отправил команду на самого себя. */
          if (player_rank.getKills() < old_kills) {
            // The subtract wording is used only when the stored total actually dropped. A negative
            // delta applied to a player already at 0 leaves the total at 0 and falls through to
            // the plain notify message.
            sender.sendMessage(messages.getMessage("commands.admin.add.success.player.self.notify_subtract").replace("{SENDER}", nickname)
              .replace("{KILLS}", str_new_kills).replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                messages.getMessage("commands.admin.add.plural.kill_1"),
                messages.getMessage("commands.admin.add.plural.kill_2"),
                messages.getMessage("commands.admin.add.plural.kill_5"))));
          } else {
            sender.sendMessage(messages.getMessage("commands.admin.add.success.player.self.notify").replace("{SENDER}", nickname)
              .replace("{KILLS}", str_new_kills).replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                messages.getMessage("commands.admin.add.plural.kill_1"),
                messages.getMessage("commands.admin.add.plural.kill_2"),
                messages.getMessage("commands.admin.add.plural.kill_5"))));
          }
          /** Доп.сводка для отправителя о новых параметрах игрока. */
          sender.sendMessage(messages.getMessage("commands.admin.add.success.player.self.summary")
            .replace("{RANK}", ranks.get(rankkey).getRankName()).replace("{KILLS}", str_kills)
            .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills, messages.getMessage("commands.admin.add.plural_summary.kill_1"),
              messages.getMessage("commands.admin.add.plural_summary.kill_2"), messages.getMessage("commands.admin.add.plural_summary.kill_5"))));
        } else {
          /** Уведомление отправителю, что он отправил команду, но указал ник игрока, а не свой. */
          if (player_rank.getKills() < old_kills) {
            // When the sender named someone else, the sender gets a notice and a summary, and the
            // target is told separately only if online.
            sender.sendMessage(messages.getMessage("commands.admin.add.success.player.player.notify_subtract").replace("{SENDER}", nickname)
              .replace("{PLAYER}", target_nickname).replace("{KILLS}", str_new_kills).replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                messages.getMessage("commands.admin.add.plural.kill_1"),
                messages.getMessage("commands.admin.add.plural.kill_2"),
                messages.getMessage("commands.admin.add.plural.kill_5"))));
          } else {
            sender.sendMessage(messages.getMessage("commands.admin.add.success.player.player.notify").replace("{SENDER}", nickname)
              .replace("{PLAYER}", target_nickname).replace("{KILLS}", str_new_kills).replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                messages.getMessage("commands.admin.add.plural.kill_1"),
                messages.getMessage("commands.admin.add.plural.kill_2"),
                messages.getMessage("commands.admin.add.plural.kill_5"))));
          }
          /** Сводка для отправителя о новых параметрах игрока. */
          sender.sendMessage(messages.getMessage("commands.admin.add.success.player.player.summary")
            .replace("{RANK}", ranks.get(rankkey).getRankName()).replace("{KILLS}", str_kills)
            .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills, messages.getMessage("commands.admin.add.plural_summary.kill_1"),
              messages.getMessage("commands.admin.add.plural_summary.kill_2"), messages.getMessage("commands.admin.add.plural_summary.kill_5"))));

          /** Если игрок находится на сервере, то отправить ему уведомление. */
          if (Bukkit.getOfflinePlayer(target_nickname).isOnline()) {
            /** Уведомление игроку, если отправитель отправил команду, но указал ник игрока, а не свой. */
            if (player_rank.getKills() < old_kills) {
              // getPlayer is reached only after the isOnline check on the same nickname just
              // above.
              Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.add.success.player.target.notify_subtract")
                .replace("{SENDER}", nickname).replace("{KILLS}", str_new_kills)
                .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                  messages.getMessage("commands.admin.add.plural.kill_1"),
                  messages.getMessage("commands.admin.add.plural.kill_2"),
                  messages.getMessage("commands.admin.add.plural.kill_5"))));
            } else {
              Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.add.success.player.target.notify")
                .replace("{SENDER}", nickname).replace("{KILLS}", str_new_kills)
                .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                  messages.getMessage("commands.admin.add.plural.kill_1"),
                  messages.getMessage("commands.admin.add.plural.kill_2"),
                  messages.getMessage("commands.admin.add.plural.kill_5"))));
            }
            /** Сводка для игрока о новых параметрах. */
            Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.add.success.player.target.summary")
              .replace("{RANK}", ranks.get(rankkey).getRankName()).replace("{KILLS}", str_kills)
              .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills, messages.getMessage("commands.admin.add.plural_summary.kill_1"),
                messages.getMessage("commands.admin.add.plural_summary.kill_2"), messages.getMessage("commands.admin.add.plural_summary.kill_5"))));
          }
        }
      } else {
        // In the console branch nickname is still empty, so the {SENDER} placeholder in the
        // target's messages below is replaced with an empty string.
        String str_new_kills = String.valueOf(new_kills),
          str_kills = String.valueOf(kills);
        /** Уведомление консоли об изменении убийств игрока. */
          if (player_rank.getKills() < old_kills) {
            sender.sendMessage(messages.getMessage("commands.admin.set.success.console.notify_subtract")
              .replace("{PLAYER}", target_nickname).replace("{KILLS}", str_new_kills)
              .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                messages.getMessage("commands.admin.set.plural.kill_1"),
                messages.getMessage("commands.admin.set.plural.kill_2"),
                messages.getMessage("commands.admin.set.plural.kill_5"))));
          } else {
            sender.sendMessage(messages.getMessage("commands.admin.set.success.console.notify")
              .replace("{PLAYER}", target_nickname).replace("{KILLS}", str_new_kills)
              .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                messages.getMessage("commands.admin.set.plural.kill_1"),
                messages.getMessage("commands.admin.set.plural.kill_2"),
                messages.getMessage("commands.admin.set.plural.kill_5"))));
          }
          /** Сводка для отправителя о новых параметрах игрока. */
          sender.sendMessage(messages.getMessage("commands.admin.add.success.console.summary")
            .replace("{RANK}", ranks.get(rankkey).getRankName()).replace("{KILLS}", str_kills)
            .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills, messages.getMessage("commands.admin.add.plural_summary.kill_1"),
              messages.getMessage("commands.admin.add.plural_summary.kill_2"), messages.getMessage("commands.admin.add.plural_summary.kill_5"))));

          /** Если игрок находится на сервере, то отправить ему уведомление. */
          if (Bukkit.getOfflinePlayer(target_nickname).isOnline()) {
            /** Уведомление игроку об изменении его убийств. */
            if (player_rank.getKills() < old_kills) {
              Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.add.success.player.target.notify_subtract")
                .replace("{SENDER}", nickname).replace("{KILLS}", str_new_kills)
                .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                  messages.getMessage("commands.admin.add.plural.kill_1"),
                  messages.getMessage("commands.admin.add.plural.kill_2"),
                  messages.getMessage("commands.admin.add.plural.kill_5"))));
            } else {
              Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.add.success.player.target.notify")
                .replace("{SENDER}", nickname).replace("{KILLS}", str_new_kills)
                .replace("{PLURAL_KILLS}", StringUtils.formatPlural(new_kills,
                  messages.getMessage("commands.admin.add.plural.kill_1"),
                  messages.getMessage("commands.admin.add.plural.kill_2"),
                  messages.getMessage("commands.admin.add.plural.kill_5"))));
            }
            /** Сводка для игрока о новых параметрах. */
            Bukkit.getPlayer(target_nickname).sendMessage(messages.getMessage("commands.admin.add.success.player.target.summary")
              .replace("{RANK}", ranks.get(rankkey).getRankName()).replace("{KILLS}", str_kills)
              .replace("{PLURAL_KILLS}", StringUtils.formatPlural(kills, messages.getMessage("commands.admin.add.plural_summary.kill_1"),
                messages.getMessage("commands.admin.add.plural_summary.kill_2"), messages.getMessage("commands.admin.add.plural_summary.kill_5"))));
          }
      }
    } catch (NumberFormatException e) {
      // Only parseInt above can throw this, and it does so before setKills, so the player's kills
      // and rank stay as they were.
      if (senderPlayer) {
        sender.sendMessage(messages.getMessage("commands.admin.set.error_format_kills.player").replace("{SENDER}", nickname));
      } else {
        sender.sendMessage(messages.getMessage("commands.admin.set.error_format_kills.console"));
      }
    }
  }
}
