/*
 * Handles the timed-mute command with the same guard chain as the ban command, but the result is
 * stored only in the shared BanBuilder.bans map as a BanType.MUTE entry. The target stays online
 * and only receives the reason message; then the mute is broadcast and the sender's
 * Methods.mcooldowns entry is stamped. Bans and mutes share one map keyed by player name, so an
 * existing entry of either type blocks a new mute.
 */
package me.anka.lb.cmds;

import me.anka.lb.Main;
import me.anka.lb.Methods;
import me.anka.lb.utils.BanBuilder;
import me.anka.lb.utils.BanType;
import me.anka.lb.utils.ReasonBuilder;
import me.anka.lb.utils.Utils;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TempMute implements CommandExecutor {

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("lb.tempmute")) {
            sender.sendMessage("§e§l[!] §fНет прав!");
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage("§e§l[!] §fУкажите игрока!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempmute ник время причина");
            return true;
        }

        // Case-insensitive equality test: only the sender's own name is refused.
        if (args[0].equalsIgnoreCase(sender.getName())) {
            sender.sendMessage("§e§l[!] §fВы не можете забанить самого себя!");
            return true;
        }

        // This early check uses the raw argument as typed, and any entry under that key, ban or
        // mute, triggers the "already muted" reply.
        if (BanBuilder.bans.containsKey(args[0])) {
            sender.sendMessage("§e§l[!] §fДанный игрок уже имеет мут!");
            return true;
        }

        if (args.length == 1) {
            sender.sendMessage("§e§l[!] §fУкажите время в минутах!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempmute ник время причина");
            return true;
        }

        if (!NumberUtils.isNumber(args[1])) {
            sender.sendMessage("§e§l[!] §fУкажите время в минутах!");
            return true;
        }

        // Text that isNumber accepts but Integer parsing rejects, such as "2.5", becomes 0 here
        // and fails the next check.
        int time = NumberUtils.toInt(args[1], 0);
        if (time <= 0) {
            sender.sendMessage("§e§l[!] §fНеверный формат времени!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempmute ник время причина");
            return true;
        }

        if (args.length == 2) {
            sender.sendMessage("§e§l[!] §fУкажите причину!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempmute ник время причина");
            return true;
        }

        // The argument must resolve to an online player; names of offline players are refused.
        Player t = Bukkit.getServer().getPlayer(args[0]);
        if (t == null) {
            sender.sendMessage("§e§l[!] §fИгрок с таким ником не найден!");
            return true;
        }

        // The check is repeated with the resolved name. This catches an entry stored under
        // t.getName() when the typed argument differs from it.
        if (BanBuilder.bans.containsKey(t.getName())) {
            sender.sendMessage("§e§l[!] §fДанный игрок уже имеет мут!");
            return true;
        }

        if (t.hasPermission("lb.immunity") || !Utils.getAllowBans(sender, t.getName())) {
            sender.sendMessage("§e§l[!] §fВы не можете временно замутить этого игрока!");
            return true;
        }

        // The cap from Methods.maxTimeMute applies only to player senders; console senders skip
        // it.
        if (sender instanceof Player) {
            if (time > Methods.maxTimeMute(sender)) {
                sender.sendMessage("§e§l[!] §fВы можете замутить только на §6" + Methods.maxTimeMute(sender) + " §fминут!");
                return true;
            }
        }

        // The reason is checked as one lowercased exact entry. A match
        // runs the configured "mute commands" for the sender.
        if (!Main.getInstance().getConfig().getStringList("authorized words").contains((StringUtils.join(args, " ", 2, args.length).toLowerCase())) && Main.getInstance().getConfig().getStringList("swear words").contains((StringUtils.join(args, " ", 2, args.length).toLowerCase()))) {
            sender.sendMessage("§e§l[!] §fВ причине указаны запрещённые слова!");
            String command = Main.getInstance().getConfig().getString("mute commands").replace("{player}", sender.getName());
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
            return true;
        }

        if (Methods.mcooldowns.containsKey(sender.getName())) {
            // This uses the same arithmetic in seconds as the ban cooldown, with
            // Methods.cooldownTimeMute. A 10-minute cooldown stamped 4 minutes ago leaves 600 -
            // 240 = 360 s, reported as 6 minutes.
            long left = (Methods.mcooldowns.get(sender.getName()) / 1000 + (Methods.cooldownTimeMute(sender) * 60) - (System.currentTimeMillis() / 1000));
            if (left > 0) {
                sender.sendMessage("§e§l[!] §fВы не можете мутить еще §c{left} §fминут!".replace("{left}", String.valueOf(left/60)));
                return true;
            }
        }

        // The expiry is now + time*60L*1000L ms. In this method the mute goes only into the
        // in-memory map, not into the data file.
        BanBuilder banBuilder = new BanBuilder(BanType.MUTE, t.getName(), sender.getName(), StringUtils.join(args, " ", 2, args.length), System.currentTimeMillis(), System.currentTimeMillis() + time * 60L * 1000L, false);
        BanBuilder.bans.put(t.getName(), banBuilder);

        // The player gets a chat message rather than a kick, so the muted player stays connected.
        t.sendMessage(ReasonBuilder.reason(t));
        Methods.broadcaster(ReasonBuilder.message(t));
        // The cooldown is stamped only after a successful mute; refused calls leave it untouched.
        Methods.mcooldowns.put(sender.getName(), System.currentTimeMillis());

        return true;
    }
}
