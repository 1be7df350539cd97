/*
 * Handles the mute command for moderators: a player who is not an operator but holds the moderator
 * permission names an online target and a duration, optionally followed by a reason. The method
 * checks the moderator's quota in plugin.mute_count, validates the target, records a Mute in
 * plugin.mutes, raises the quota and schedules a MuteTask to fire after the capped duration. The
 * two-argument branch and the reason branch repeat the same steps and differ only in the reason
 * text and the broadcast message key. Both shared maps are keyed by lowercased names, so every
 * lookup lowercases first.
 */
package me.norrarel.destroylimited.commands;

import me.norrarel.destroylimited.DestroyLimited;
import me.norrarel.destroylimited.Mute;
import me.norrarel.destroylimited.MuteTask;
import me.norrarel.destroylimited.config.Config;
import me.norrarel.destroycore.libs.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMute implements CommandExecutor {

    /**
     * Owner of the shared mute maps, config, messages and scheduler; each invocation reads them
     * from here into locals rather than caching them in this class.
     */
    private final DestroyLimited plugin;
    public CommandMute(DestroyLimited plugin) {
        this.plugin = plugin;
    }

    /**
     * Suppresses deprecation warnings raised by the Bukkit calls in this method.
     */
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
        // Operators and players without the moderator permission skip this block and reach the
        // final return, so they get no message at all; the quota and duration cap below apply only
        // to this group.
        if(!admin.isOp() && admin.hasPermission("ultrabanslite.moder")) {
            // The quota check runs before the arguments are looked at, so a moderator at the limit
            // is refused even for a malformed command. With muteCount 3, a stored count of 3
            // refuses the fourth mute. A moderator with no entry yet always passes, and nothing in
            // this method lowers the count.
            if (plugin.mute_count.containsKey(admin_name.toLowerCase()) && plugin.mute_count.get(admin_name.toLowerCase()) >= config.muteCount) {
                messages.sendMsg(admin, messages.getMessage("messages.commands.mute.mute_count_limit"), true);
                return true;
            }
            // The argument count picks the form: 0 or 1 arguments is a syntax error, exactly 2
            // (target, duration) uses the configured default reason, and 3 or more join the
            // remaining words into a custom reason.
            switch (args.length) {
                case 0:
                case 1: {
                    messages.sendMsg(admin, messages.getMessage("messages.commands.mute.syntax_error"), true);
                    break;
                }
                case 2: {
                    // The target must be online: a null result sends player_not_exist with the
                    // name exactly as typed.
                    Player victim = Bukkit.getPlayer(args[0]);
                    if (victim == null) {
                        messages.sendMsg(admin, messages.getMessage("messages.player_not_exist").replace("{PLAYER}", args[0]), true);
                        return true;
                    }
                    String victim_name = victim.getName();
                    // The self-check compares the resolved name case-insensitively, so a moderator
                    // cannot mute themselves under a different casing.
                    if (victim_name.equalsIgnoreCase(admin_name)) {
                        messages.sendMsg(admin, messages.getMessage("messages.error_mute_self"), true);
                        return true;
                    }
                    // Targets holding the exempt permission, and operators, are refused before any
                    // state changes.
                    if (victim.hasPermission("essentials.mute.exempt") || victim.isOp()) {
                        messages.sendMsg(admin, messages.getMessage("messages.error_mute_player"), true);
                        return true;
                    }
                    // An existing entry blocks a second mute, so a running mute cannot be replaced
                    // until it is removed; the refused attempt is not charged to the quota.
                    if (plugin.mutes.containsKey(victim_name.toLowerCase())) {
                        messages.sendMsg(admin, messages.getMessage("messages.commands.mute.player_exist_mute"), true);
                        return true;
                    }
                    // Only an upper cap is applied: a parsed 7200 with muteTime 3600 becomes 3600,
                    // while smaller values pass unchanged.
                    int time = DestroyLimited.parseInterval(args[1]);
                    if (time > config.muteTime) {
                        time = config.muteTime;
                    }
                    Mute mute_pl = new Mute(victim_name, admin_name, time, messages.getMessage("messages.default_mute_reason"));
                    // The entry is stored under the lowercased name before the expiry task is
                    // scheduled with the same name.
                    plugin.mutes.put(victim_name.toLowerCase(), mute_pl);
                    // The first mute by a moderator creates their entry at 1; each later one adds
                    // one to it.
                    if (plugin.mute_count.containsKey(admin_name.toLowerCase())) {
                        int i = plugin.mute_count.get(admin_name.toLowerCase());
                        plugin.mute_count.put(admin_name.toLowerCase(), i + 1);
                    } else {
                        plugin.mute_count.put(admin_name.toLowerCase(), 1);
                    }
                    messages.sendMsg(admin, messages.getMessage("messages.commands.mute.player_mute").replace("{REASON}", messages.getMessage("messages.default_mute_reason")).replace("{VICTIM}", victim_name), true);
                    // The delay is time * 20 ticks, which treats time as seconds at the server's
                    // nominal 20 ticks per second: 300 gives 6000 ticks. The task runs off the
                    // main server thread.
                    plugin.scheduler.runTaskLaterAsynchronously(plugin, new MuteTask(plugin, victim_name), time * 20);
                    // {TIME} shows whole minutes by integer division: 300 shows 5, and any value
                    // under 60 shows 0.
                    String notify = messages.getMessage("messages.mute_notify").replace("{ADMIN}", admin_name).replace("{REASON}", messages.getMessage("messages.default_mute_reason")).replace("{TIME}", String.valueOf(time / 60));
                    victim.sendMessage(notify);
                    // Every online player holding the mute notify permission gets the broadcast,
                    // which includes the acting moderator if they hold it.
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        if (pl.hasPermission("essentials.mute.notify")) {
                            messages.sendMsg(pl, messages.getMessage("messages.commands.mute.mute_no_reason_broadcast").replace("{ADMIN}", admin_name).replace("{VICTIM}", victim_name).replace("{TIME}", String.valueOf(time / 60)), true);
                        }
                    }
                    break;
                }
                // Three or more arguments: the same checks and steps as the two-argument form, but
                // with a reason built from the extra words.
                default: {
                    Player victim = Bukkit.getPlayer(args[0]);
                    if (victim == null) {
                        messages.sendMsg(admin, messages.getMessage("messages.player_not_exist").replace("{PLAYER}", args[0]), true);
                        return true;
                    }
                    String victim_name = victim.getName();
                    if (victim_name.equalsIgnoreCase(admin_name)) {
                        messages.sendMsg(admin, messages.getMessage("messages.error_mute_self"), true);
                        return true;
                    }
                    if (victim.hasPermission("essentials.mute.exempt") || victim.isOp()) {
                        messages.sendMsg(admin, messages.getMessage("messages.error_mute_player"), true);
                        return true;
                    }
                    if (plugin.mutes.containsKey(victim_name.toLowerCase())) {
                        messages.sendMsg(admin, messages.getMessage("messages.commands.mute.player_exist_mute"), true);
                        return true;
                    }
                    // Each word after the duration is appended with a trailing space: the
                    // arguments Bob 10m spam links give the reason "spam links " with the final
                    // space kept.
                    String reason = "";
                    for (int j = 2; j < args.length; j++) {
                        reason += args[j] + " ";
                    }
                    int time = DestroyLimited.parseInterval(args[1]);
                    if (time > config.muteTime) {
                        time = config.muteTime;
                    }
                    Mute mute_pl = new Mute(victim_name, admin_name, time, reason);
                    plugin.mutes.put(victim_name.toLowerCase(), mute_pl);
                    if (plugin.mute_count.containsKey(admin_name.toLowerCase())) {
                        int j = plugin.mute_count.get(admin_name.toLowerCase());
                        plugin.mute_count.put(admin_name.toLowerCase(), j + 1);
                    } else {
                        plugin.mute_count.put(admin_name.toLowerCase(), 1);
                    }
                    messages.sendMsg(admin, messages.getMessage("messages.commands.mute.player_mute").replace("{REASON}", reason).replace("{VICTIM}", victim_name), true);
                    plugin.scheduler.runTaskLaterAsynchronously(plugin, new MuteTask(plugin, victim_name), time * 20);
                    String notify = messages.getMessage("messages.mute_notify").replace("{ADMIN}", admin_name).replace("{REASON}", reason).replace("{TIME}", String.valueOf(time / 60));
                    victim.sendMessage(notify);
                    for (Player pl : Bukkit.getOnlinePlayers()) {
                        if (pl.hasPermission("essentials.mute.notify")) {
                            messages.sendMsg(pl, messages.getMessage("messages.commands.mute.mute_with_reason_broadcast").replace("{ADMIN}", admin_name).replace("{VICTIM}", victim_name).replace("{REASON}", reason).replace("{TIME}", String.valueOf(time / 60)), true);
                        }
                    }
                    break;
                }
            }
        }
        return true;
    }
}
