/*
 * Handles the permanent ban command: after permission, argument, self-ban, online-target and
 * immunity checks, it records a forever ban in BanBuilder.bans and in data.yml, saves, kicks the
 * target and announces it to everyone online.
 */
package me.anka.lb.cmds;

import me.anka.lb.Main;
import me.anka.lb.Methods;
import me.anka.lb.utils.BanBuilder;
import me.anka.lb.utils.BanType;
import me.anka.lb.utils.ReasonBuilder;
import me.anka.lb.utils.Utils;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!sender.hasPermission("lb.permamentban")) {
            sender.sendMessage("§e§l[!] §fНет прав!");
            return true;
        }
        if(args.length == 0) {
            sender.sendMessage("§e§l[!] §fУкажите игрока!");
            sender.sendMessage("§e§l[!] §fПример: §c/ban ник причина");
            return true;
        }
        // Compares the typed name with the sender's name, ignoring case, before any player lookup.
        if(args[0].equalsIgnoreCase(sender.getName())) {
            sender.sendMessage("§e§l[!] §fВы не можете забанить самого себя!");
            return true;
        }
        if(args.length == 1) {
            sender.sendMessage("§e§l[!] §fУкажите причину!");
            sender.sendMessage("§e§l[!] §fПример: §c/ban ник причина");
            return true;
        }
        // Only online players can be banned here; an offline name ends the command with a
        // not-found message.
        Player t = Bukkit.getServer().getPlayer(args[0]);
        if(t == null) {
            sender.sendMessage("§e§l[!] §fИгрок с таким ником не найден!");
            return true;
        }
        if(t.hasPermission("lb.immunity") || !Utils.getAllowBans(sender, t.getName()))
        {
            sender.sendMessage("§e§l[!] §fВы не можете забанить этого игрока!");
            return true;
        }
        // The reason is every argument after the name, joined with spaces and lowercased, and it
        // must equal a list entry as a whole: with swear words holding "foo", the reason "Foo"
        // matches but "foo bar" does not. An equal entry in authorized words cancels the match.
        if(!Main.getInstance().getConfig().getStringList("authorized words").contains(StringUtils.join(args, " ", 1, args.length).toLowerCase())
            && Main.getInstance().getConfig().getStringList("swear words").contains(StringUtils.join(args, " ", 1, args.length).toLowerCase())) {
            sender.sendMessage("§e§l[!] §fВ причине указаны запрещённые слова!");
            // The punishment falls on the sender: the configured ban commands string has {player}
            // replaced by the sender's name and runs as the console.
            String command = Main.getInstance().getConfig().getString("ban commands").replace("{player}", sender.getName());
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
            return true;
        }
        BanBuilder banBuilder = new BanBuilder(BanType.BAN, t.getName(), sender.getName(),
                StringUtils.join(args, " ", 1, args.length), System.currentTimeMillis(), 0L, true);
        BanBuilder.bans.put(t.getName(), banBuilder);
        // Clearing the section first drops fields left by an earlier entry for the same name;
        // expire 0 with forever true keeps banFilter from removing the ban.
        Main.getInstance().getData().set("bans." + t.getName(), null);
        Main.getInstance().getData().set("bans." + t.getName() + ".banner", sender.getName());
        Main.getInstance().getData().set("bans." + t.getName() + ".reason",
                StringUtils.join(args, " ", 1, args.length));
        Main.getInstance().getData().set("bans." + t.getName() + ".date", System.currentTimeMillis());
        Main.getInstance().getData().set("bans." + t.getName() + ".expire", 0);
        Main.getInstance().getData().set("bans." + t.getName() + ".forever", true);
        Main.saveData();
        // Saving comes before the kick, so the ban is already on disk when the target leaves.
        t.kickPlayer(ReasonBuilder.reason(t));
        Methods.broadcaster(ReasonBuilder.message(t));
        return true;
    }
}
