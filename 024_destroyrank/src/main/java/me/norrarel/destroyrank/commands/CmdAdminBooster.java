/*
 * Handles the admin command that stores a booster value on a stored player record. It uses the
 * same checks as the other admin commands: player senders need the permission and a free cooldown,
 * the target must exist in the plugin's players map, and a value must be given. The parsed booster
 * is written with setBooster and confirmed to the sender.
 */
package me.norrarel.destroyrank.commands;

import java.util.TreeMap;

import me.norrarel.destroyrank.DestroyRank;
import me.norrarel.destroyrank.Rank;
import me.norrarel.destroyrank.RankPlayer;
import me.norrarel.dscore.libs.Messages;
import me.norrarel.dscore.libs.Utils;
import me.norrarel.dscore.libs.cooldowns.CooldownCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdAdminBooster {
  private static final String PERM = "destroyrank.admin.booster";

  public static void booster(CommandSender sender, String target_nickname, String value) {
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

      if (cooldown.hasCooldown(player, "admin_booster")) {
        player.sendMessage(messages.getMessage("cooldown_command").replace("{SENDER}", nickname));
        return;
      }

      // The cooldown is recorded before the arguments are checked, so a rejected call still starts
      // it.
      cooldown.addCooldown(player, "admin_booster");
    }

    if (target_nickname.isEmpty()) {
      if (senderPlayer) {
        sender.sendMessage(messages.getMessage("commands.admin.empty_nickname.player").replace("{SENDER}", nickname));
      } else {
        sender.sendMessage(messages.getMessage("commands.admin.empty_nickname.console"));
      }
      sender.sendMessage(messages.getMessage("/§crank admin booster <игрок> <значение>"));
      return;
    }

    target_nickname = Utils.getRealNickname(target_nickname);

    // Lookup by lower-cased nickname, matching how the players map is keyed.
    RankPlayer player_rank = plugin.players.get(target_nickname.toLowerCase());

    if (player_rank == null) {
      if (senderPlayer) {
        String msg = nickname.equalsIgnoreCase(target_nickname) ? "self_not_found" : "player_not_found";
        sender.sendMessage(messages.getMessage(msg).replace("{SENDER}", nickname).replace("{PLAYER}", target_nickname));
      } else {
        sender.sendMessage(messages.getMessage("console_not_found"));
      }
      return;
    }

    if (value.isEmpty()) {
      if (senderPlayer) {
        sender.sendMessage(messages.getMessage("§4Укажите значение бустера."));
      } else {
        sender.sendMessage(messages.getMessage("Укажите значение бустера."));
      }
      sender.sendMessage(messages.getMessage("/§crank admin booster <игрок> <значение>"));
      return;
    }

    // Values below 1 are rejected and nothing is stored. A value that is not a parseable int is
    // not rejected: it falls back to 1 and is stored. So "0" changes nothing, while "abc" sets the
    // booster to 1.
    int booster = 1;
    try {
      booster = Integer.parseInt(value);
      if (booster < 1) {
        if (senderPlayer) {
          sender.sendMessage(messages.getMessage("§4Бустер не может быть меньше 1."));
        } else {
          sender.sendMessage(messages.getMessage("Бустер не может быть отрицательным."));
        }
        return;
      }
    } catch (NumberFormatException ignored) {
      booster = 1;
    }

    player_rank.setBooster(booster);
    // The confirmation is built inline rather than read from the message file, and it shows the
    // stored value.
    sender.sendMessage("§6Бустер установлен (" + booster + ").");
  }
}
