/*
 * Handles the temporary ban command for moderators: a non-operator player with the moderator
 * permission names an online target and a duration, optionally followed by a reason. After the
 * quota and target checks, it records a TempBan in plugin.tempbans under the lowercased target
 * name, raises the moderator's count in plugin.tempban_count, and schedules a TempBanTask after
 * the capped duration. It then kicks the target with the notice as the kick message. Unlike the
 * mute command, neither branch checks for an existing entry, so banning a name again stores a new
 * entry under the same key and schedules another task.
 */
package me.norrarel.destroylimited.commands;

import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroylimited.TempBan;
import me.norrarel.destroylimited.TempBanTask;
import me.norrarel.destroylimited.config.Config;
import me.norrarel.destroycore.libs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTempban implements CommandExecutor {

    private final DestroyLimited plugin;
    public CommandTempban(DestroyLimited plugin) {
        this.plugin = plugin;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String command_label, String[] args) {
        // Only a player can run this command; other senders get no reply.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player admin = (Player)sender;
        String admin_name = admin.getName();
        Messages messages = plugin.messages;
        Config config = plugin.config;
        // Operators and players without the moderator permission get no message: they fall through
        // to the final return.
        if(!admin.isOp() && admin.hasPermission("ultrabanslite.moder")) {
            // With tempbanCount 5, a moderator whose stored count is 5 is refused before any
            // argument is read; a moderator with no entry always passes.
            if (plugin.tempban_count.containsKey(admin_name.toLowerCase()) && plugin.tempban_count.get(admin_name.toLowerCase()) >= config.tempbanCount) {
                messages.sendMsg(admin, messages.getMessage("messages.commands.tempban.ban_count_limit"), true);
                return true;
            }
            // 0 or 1 arguments is a syntax error, exactly 2 uses the default ban reason, and 3 or
            // more take a custom reason from the remaining words.
            switch (args.length) {
                case 0:
                case 1: {
                    messages.sendMsg(admin, messages.getMessage("messages.commands.tempban.syntax_error"), true);
                    break;
                }
                case 2: {
                    // Only online players can be banned here: the target is resolved to a Player
                    // so it can be kicked later.
                    Player victim = Bukkit.getPlayer(args[0]);
                    if (victim == null) {
                        messages.sendMsg(admin, messages.getMessage("messages.player_not_exist").replace("{PLAYER}", args[0]), true);
                        return true;
                    }
                    String victim_name = victim.getName();
                    if (victim_name.equalsIgnoreCase(admin_name)) {
                        messages.sendMsg(admin, messages.getMessage("messages.error_ban_self"), true);
                        return true;
                    }
                    // This branch checks "essentials.tempban.exempt", as the reason branch does.
                    if (victim.hasPermission("essentials.tempban.exempt") || victim.isOp()) {
                        messages.sendMsg(admin, messages.getMessage("messages.error_ban_player"), true);
                        return true;
                    }
                    // The duration is capped from above only: a parsed 86400 with tempbanTime 3600
                    // becomes 3600.
                    int time = DestroyLimited.parseInterval(args[1]);
                    if (time > config.tempbanTime) {
                        time = config.tempbanTime;
                    }
                    TempBan tempban_pl = new TempBan(victim_name, admin_name, messages.getMessage("messages.default_ban_reason"), time);
                    // The ban is recorded before the target is kicked, so the entry is already in
                    // place when the player leaves.
                    plugin.tempbans.put(victim_name.toLowerCase(), tempban_pl);
                    if (plugin.tempban_count.containsKey(admin_name.toLowerCase())) {
                        int i = plugin.tempban_count.get(admin_name.toLowerCase());
                        plugin.tempban_count.put(admin_name.toLowerCase(), i + 1);
                    } else {
                        plugin.tempban_count.put(admin_name.toLowerCase(), 1);
                    }
                    messages.sendMsg(admin, messages.getMessage("messages.commands.tempban.player_ban").replace("{VICTIM}", victim_name), true);
                    // time * 20 gives the delay in ticks at 20 ticks per second, so 600 means
                    // 12000 ticks; the task runs off the main server thread.
                    plugin.scheduler.runTaskLaterAsynchronously(plugin, new TempBanTask(plugin, victim_name), time * 20);
                    // {TIME} is whole minutes by integer division: 600 shows 10, and 90 shows 1.
                    String notify = messages.getMessage("messages.tempban_notify").replace("{ADMIN}", admin_name).replace("{REASON}", messages.getMessage("messages.default_ban_reason")).replace("{TIME}", String.valueOf(time / 60));
                    // The notice is used as the kick message, so the target sees the moderator,
                    // the reason and the minutes.
                    victim.kickPlayer(notify);
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        // Broadcasts go to holders of the general ban notify permission, the same
                        // permission the unban command uses.
                        if (pl.hasPermission("essentials.ban.notify")) {
                            messages.sendMsg(pl, messages.getMessage("messages.commands.tempban.ban_no_reason_broadcast").replace("{ADMIN}", admin_name).replace("{VICTIM}", victim_name).replace("{TIME}", String.valueOf(time / 60)), true);
                        }
                    }
                    break;
                }
                default: {
                    Player victim = Bukkit.getPlayer(args[0]);
                    if (victim == null) {
                        messages.sendMsg(admin, messages.getMessage("messages.player_not_exist").replace("{PLAYER}", args[0]), true);
                        return true;
                    }
                    String victim_name = victim.getName();
                    if (victim_name.equalsIgnoreCase(admin_name)) {
                        messages.sendMsg(admin, messages.getMessage("messages.error_ban_self"), true);
                        return true;
                    }
                    if (victim.hasPermission("essentials.tempban.exempt") || victim.isOp()) {
                        messages.sendMsg(admin, messages.getMessage("messages.error_ban_player"), true);
                        return true;
                    }
                    // The reason joins every word after the duration, each followed by a space, so
                    // the arguments Bob 1h grief base give "grief base ".
                    String reason = "";
                    for (int j = 2; j < args.length; j++) {
                        reason += args[j] + " ";
                    }
                    int time = DestroyLimited.parseInterval(args[1]);
                    if (time > config.tempbanTime) {
                        time = config.tempbanTime;
                    }
                    TempBan tempban_pl = new TempBan(victim_name, admin_name, reason, time);
                    plugin.tempbans.put(victim_name.toLowerCase(), tempban_pl);
                    if (plugin.tempban_count.containsKey(admin_name.toLowerCase())) {
                        int j = plugin.tempban_count.get(admin_name.toLowerCase());
                        plugin.tempban_count.put(admin_name.toLowerCase(), j + 1);
                    } else {
                        plugin.tempban_count.put(admin_name.toLowerCase(), 1);
                    }
                    messages.sendMsg(admin, messages.getMessage("messages.commands.tempban.player_ban").replace("{VICTIM}", victim_name), true);
                    plugin.scheduler.runTaskLaterAsynchronously(plugin, new TempBanTask(plugin, victim_name), time * 20);
                    String notify = messages.getMessage("messages.tempban_notify").replace("{ADMIN}", admin_name).replace("{REASON}", reason).replace("{TIME}", String.valueOf(time / 60));
                    victim.kickPlayer(notify);
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        if (pl.hasPermission("essentials.ban.notify")) {
                            messages.sendMsg(pl, messages.getMessage("messages.commands.tempban.ban_with_reason_broadcast").replace("{ADMIN}", admin_name).replace("{VICTIM}", victim_name).replace("{REASON}", reason).replace("{TIME}", String.valueOf(time / 60)), true);
                        }
                    }
                    break;
                }
            }
        }
        return true;
    }
}
