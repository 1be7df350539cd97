/*
 * Handles the timed-ban command. A chain of guard clauses checks permission, arguments, target and
 * limits; each one answers the sender and returns true. When every check passes, the ban is
 * recorded twice: as a BanBuilder entry in the shared BanBuilder.bans map, and under bans.<name>
 * in the plugin data file. The target is then kicked, the ban is broadcast, and the sender's entry
 * in Methods.bcooldowns is stamped, which is the value the cooldown check reads on later calls.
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

public class TempBan implements CommandExecutor {

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("lb.tempban")) {
            sender.sendMessage("§e§l[!] §fНет прав!");
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage("§e§l[!] §fУкажите игрока!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempban ник время причина");
            return true;
        }

        // This is a case-insensitive equality test. Only the sender's own name is refused, e.g.
        // sender "Bob" cannot target "bob" but can target "Bobby".
        if (args[0].equalsIgnoreCase(sender.getName())) {
            sender.sendMessage("§e§l[!] §fВы не можете забанить самого себя!");
            return true;
        }

        if (args.length == 1) {
            sender.sendMessage("§e§l[!] §fУкажите время в минутах!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempban ник время причина");
            return true;
        }

        if (!NumberUtils.isNumber(args[1])) {
            sender.sendMessage("§e§l[!] §fУкажите время в минутах!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempban ник время причина");
            return true;
        }

        // toInt returns the default 0 for text that isNumber accepts but Integer parsing rejects,
        // such as "1.5" or "0x10". Those inputs end up in the time <= 0 branch along with zero and
        // negative numbers.
        int time = NumberUtils.toInt(args[1], 0);
        if (time <= 0) {
            sender.sendMessage("§e§l[!] §fНеверный формат времени!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempmute ник время причина");
            return true;
        }

        if (args.length == 2) {
            sender.sendMessage("§e§l[!] §fУкажите причину!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempban ник время причина");
            return true;
        }

        // The target must resolve to an online player. From here on, the resolved t.getName() is
        // used as the key, not the raw argument.
        Player t = Bukkit.getServer().getPlayer(args[0]);
        if (t == null) {
            sender.sendMessage("§e§l[!] §fИгрок с таким ником не найден!");
            sender.sendMessage("§e§l[!] §fПример: §c/tempban ник время причина");
            return true;
        }

        // Immune targets are refused before the time cap and cooldown are checked. A false result
        // from Utils.getAllowBans refuses as well.
        if (t.hasPermission("lb.immunity") || !Utils.getAllowBans(sender, t.getName())) {
            sender.sendMessage("§e§l[!] §fВы не можете временно забанить этого игрока!");
            return true;
        }

        // Only player senders are capped by Methods.maxTime, so the console may ban for any
        // positive number of minutes.
        if (sender instanceof Player) {
            if (time > Methods.maxTime(sender)) {
                sender.sendMessage("§e§l[!] §fВы можете забанить только на §6" + Methods.maxTime(sender) + " §fминут!");
                return true;
            }
        }

        // The reason is lowercased and looked up as one exact list
        // entry. For "/tempban x 10 foo", "foo" is looked up. When it matches, the console runs
        // the configured "ban commands" against the sender.
        if (!Main.getInstance().getConfig().getStringList("authorized words").contains((StringUtils.join(args, " ", 2, args.length).toLowerCase())) && Main.getInstance().getConfig().getStringList("swear words").contains((StringUtils.join(args, " ", 2, args.length).toLowerCase()))) {
            sender.sendMessage("§e§l[!] §fВ причине указаны запрещённые слова!");
            String command = Main.getInstance().getConfig().getString("ban commands").replace("{player}", sender.getName());
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
            return true;
        }

        if (Methods.bcooldowns.containsKey(sender.getName())) {
            // left is in seconds: the last-ban second plus the cooldown minutes times 60, minus
            // the current second. With a 5-minute cooldown and a ban 2 minutes ago, 300 - 120 =
            // 180 s, shown as 180/60 = 3 minutes; integer division drops any partial minute.
            long left = (Methods.bcooldowns.get(sender.getName()) / 1000 + (Methods.cooldownTime(sender) * 60) - (System.currentTimeMillis() / 1000));
            if (left > 0) {
                sender.sendMessage("§e§l[!] §fВы не можете банить еще §c{left} §fминут!".replace("{left}", String.valueOf(left/60)));
                return true;
            }
        }

        // The expiry adds time*60L*1000L. The long literals widen the product, e.g. 30 minutes
        // gives 1,800,000 ms.
        BanBuilder banBuilder = new BanBuilder(BanType.BAN, t.getName(), sender.getName(), StringUtils.join(args, " ", 2, args.length), System.currentTimeMillis(), System.currentTimeMillis() + time * 60L * 1000L, false);
        BanBuilder.bans.put(t.getName(), banBuilder);

        // Clearing the whole bans.<name> section first drops keys left by an earlier record,
        // before the new fields are written and saved.
        Main.getInstance().getData().set("bans." + t.getName(), null);
        Main.getInstance().getData().set("bans." + t.getName() + ".banner", sender.getName());
        Main.getInstance().getData().set("bans." + t.getName() + ".reason", StringUtils.join(args, " ", 2, args.length));
        Main.getInstance().getData().set("bans." + t.getName() + ".date", System.currentTimeMillis());
        Main.getInstance().getData().set("bans." + t.getName() + ".expire", System.currentTimeMillis() + time * 60L * 1000L);
        Main.getInstance().getData().set("bans." + t.getName() + ".forever", false);
        Main.saveData();

        // The kick and broadcast come after the map entry and the file write, so ReasonBuilder is
        // called once the ban is already recorded.
        t.kickPlayer(ReasonBuilder.reason(t));
        Methods.broadcaster(ReasonBuilder.message(t));
        // The cooldown is stamped only here, after a successful ban, so refused attempts never
        // start or restart it.
        Methods.bcooldowns.put(sender.getName(), System.currentTimeMillis());

        return true;
    }
}
