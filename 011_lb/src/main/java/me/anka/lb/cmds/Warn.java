/*
 * Handles the warn command: after permission, argument, online-player and immunity checks, it
 * builds a WARN entry from the sender's name and the remaining arguments, then sends the target a
 * private notice and broadcasts a public one. Both texts come from ReasonBuilder, which reads the
 * entry out of the shared BanBuilder.bans map by player name. The entry therefore has to be placed
 * in the map before either call.
 */
package me.anka.lb.cmds;

import me.anka.lb.Main;
import me.anka.lb.Methods;
import me.anka.lb.utils.BanBuilder;
import me.anka.lb.utils.BanType;
import me.anka.lb.utils.ReasonBuilder;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warn implements CommandExecutor {

    String warnreason;
    String warnmessage;
    public Warn(){
        warnreason = Main.getInstance().getConfig().getString("warn format").replace("&", "§");
        warnmessage = Main.getInstance().getConfig().getString("warn message").replace("&", "§");
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!sender.hasPermission("lb.warn")) {
            sender.sendMessage("§e§l[!] §fНет прав!");
            return true;
        }

        if(args.length == 0) {
            sender.sendMessage("§e§l[!] §fУкажите игрока!");
            sender.sendMessage("§e§l[!] §fПример: §c/warn ник причина");
            return true;
        }

        if(args.length == 1){
            sender.sendMessage("§e§l[!] §fУкажите причину!");
            sender.sendMessage("§e§l[!] §fПример: §c/warn ник причина");
            return true;
        }

        Player t = Bukkit.getServer().getPlayer(args[0]);
        if(t == null){
            sender.sendMessage("§e§l[!] §fИгрок с таким ником не найден!");
            return true;
        }

        if(t.hasPermission("lb.immunity")) {
            sender.sendMessage("§e§l[!] §fВы не можете выдать предупреждение этому игроку!");
            return true;
        }

        // The reason is every argument after the name joined by spaces, so "/warn Steve spam in
        // chat" gives "spam in chat".
        BanBuilder banBuilder = new BanBuilder(BanType.WARN, t.getName(), sender.getName(),StringUtils.join(args, " ",1,args.length),0L,0L,false);
        // Putting the entry replaces any existing ban or mute for this name, since the map holds
        // one entry per player; the previous entry is put back once the messages are sent.
        BanBuilder previous = BanBuilder.bans.put(t.getName(), banBuilder);

        t.sendMessage(ReasonBuilder.reason(t));
        Methods.broadcaster(ReasonBuilder.message(t));
        // When the name had no prior entry, the WARN entry stays in the map; the login, join and
        // chat handlers act only on BAN and MUTE entries.
        if(previous != null) {
            BanBuilder.bans.put(t.getName(), previous);
        }
        return true;
    }
}
